/*
 * Only the nested DialogInfo carries data: public fields for the text, the buttons and the timing,
 * which LoadingController.showDialog reads.
 */
package com.didi.sdk.business.api;

import java.util.List;

/**
 * What the dialog service takes from the business side: a server-driven dialog
 * (shown by LoadingController.showDialog).
 */
public interface DialogServiceProvider {

    class DialogInfo {
        public String title;
        public String content;
        /**
         * May be null; showDialog then shows the title and content with no buttons.
         */
        public List<DialogButtonInfo> button;
        /** How long the dialog stays (ms); it closes itself then. Not above 0: until a button is pressed. */
        public int showTime = -1;

        public static class DialogButtonInfo {
            public String text;
            /**
             * When true, showDialog draws this button's text in orange instead of dark grey.
             */
            public boolean is_highlight;
            public int type;
            /** Seconds the button counts down. */
            public int btnCountDown;
        }
    }
}
