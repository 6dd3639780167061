/*
 * Static helpers: they read the Android SDK level, round numbers to two decimals for a 1024-based
 * size formatter, and show short toasts through the application context from SwarmUtil. They also
 * check a WebView page's host against a built-in domain allow-list. isValidUrl reads the WebView's
 * original URL and hands it to isTrustedUrl. isTrustedUrl rebuilds the list through
 * getTrustedDomains on every call and matches the URL's host against each entry. The static
 * domains field is replaced by a new list each time that happens and is not reused between calls.
 */
package com.didichuxing.afanty.feedback.util;

import android.os.Build;
import android.text.TextUtils;
import android.webkit.WebView;
import android.widget.Toast;

import com.didichuxing.omega.sdk.feedback.util.SwarmUtil;

import java.math.BigDecimal;
import java.net.URI;
import java.util.ArrayList;
import java.util.List;

public class CommonUtil {
    private static List<String> domains;

    public static int getSdkVersion() {
        return Build.VERSION.SDK_INT;
    }

    public static String formatDouble(double d) {
        // Building from the string form of d keeps the digits Java prints. For example, 1.005
        // becomes "1.005" and rounds half-up to "1.01", whereas the exact binary value of 1.005
        // would round down to "1.00".
        BigDecimal b = new BigDecimal(d + "");
        return b.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString();
    }

    /**
     * Picks the largest unit among B, KB, MB and GB whose value is at least 1: 1023 gives "1023B",
     * 1536 gives "1.50KB" and 5242880 gives "5.00MB". Sizes beyond GB stay in GB, and negative
     * sizes fall into the B case. 1024 * 1024 * 1024 is 1073741824, which still fits in an int.
     */
    public static String formatSize(long size) {
        double sizeN = size * 1.0;
        double sizeKb = sizeN / 1024;
        if (sizeKb < 1) {
            return size + "B";
        }
        double sizeMb = sizeN / (1024 * 1024);
        if (sizeMb < 1) {
            return formatDouble(sizeKb) + "KB";
        }
        double sizeGb = sizeN / (1024 * 1024 * 1024);
        if (sizeGb < 1) {
            return formatDouble(sizeMb) + "MB";
        }
        return formatDouble(sizeGb) + "GB";
    }


    /**
     * The toast is built from the application context, so no Activity is referenced. Like any
     * Toast, it has to be shown from a thread that has a Looper, normally the main thread.
     */
    public static void showToast(final String toast) {
        Toast.makeText(SwarmUtil.getApplication(), toast, Toast.LENGTH_SHORT).show();
    }

    /***
     * url 是否可信
     */
    public static boolean isValidUrl(WebView webView) {
        // A null WebView and an untrusted URL both log "false" and return false. A null URL
        // reaches isTrustedUrl, which rejects it.
        if (webView != null) {
            String url = webView.getOriginalUrl();
            OmegaLog.info("validateUrl:" + url);
            if (isTrustedUrl(url)) {
                OmegaLog.info("validateUrl:true");
                return true;
            }
        }
        OmegaLog.info("validateUrl:false");
        return false;
    }

    /**
     * A fresh list is built on every call and also stored in domains. isTrustedUrl lowercases each
     * entry before matching, so the case used here has no effect.
     */
    private static List<String> getTrustedDomains() {
        domains = new ArrayList<>();
        domains.add("carforum.example");
        domains.add("cmbchina.com");
        domains.add("main.bikeshare.example");
        domains.add("shortlink.example");
        domains.add("ride-meals.example");
        domains.add("rideapp.example");
        domains.add("rideboost.example");
        domains.add("ridetravel.example");
        domains.add("ridemotion.example");
        domains.add("rideplatform.example");
        domains.add("ridewallet.example");
        domains.add("ridecars.example");
        domains.add("ridebusiness.example");
        domains.add("ridecdn.example");
        domains.add("ridecab.example");
        domains.add("assets.carhail.example");
        domains.add("tollpass.example");
        domains.add("graph.qq.com");
        domains.add("portal.ridetech.example");
        domains.add("quickcab.example");
        domains.add("partner.bikeshare.example");
        domains.add("partner.bikeshare.example");
        domains.add("qa-main.bikeshare.example");
        domains.add("render-pre.alipay.com");
        domains.add("render.alipay.com");
        domains.add("research.example");
        domains.add("short.rideapp.example");
        domains.add("trial.ridetech.example");
        domains.add("carhail.example");
        domains.add("paybridge.example");
        domains.add("carservice.example");
        domains.add("ridetech.example");
        domains.add("toolbox.example");
        domains.add("shuttlebus.example");
        domains.add("insurepartner.example");
        domains.add("zmxy.com.cn");
        return domains;
    }

    public static boolean isTrustedUrl(String url) {
        List<String> trustedDomains = getTrustedDomains();

        boolean isTrustedUrl = false;
        for (String domain : trustedDomains) {
            try {
                URI uri = new URI(url);

                if (uri.getScheme() == null) {
                    url = "http://" + url;
                    uri = new URI(url);
                }

                String host = uri.getHost();

                // An empty host rejects the URL at once instead of trying the remaining domains.
                if (TextUtils.isEmpty(host)) {
                    return false;
                }
                String lowerHost = host.toLowerCase();
                domain = domain.toLowerCase();
                // Matches the domain itself or any subdomain: "a.ridecab.example" and
                // "ridecab.example" pass. "xridecab.example" fails because the leading dot is
                // required.
                if (lowerHost.endsWith("." + domain) || lowerHost.equals(domain)) {
                    return true;
                }
            } catch (Exception e) {
                // A null or malformed URL makes the URI constructor throw, which ends the loop,
                // and false is returned.
                break;
            }
        }
        return isTrustedUrl;

    }

}
