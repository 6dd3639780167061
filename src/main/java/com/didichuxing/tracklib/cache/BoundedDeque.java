/*
 * Keeps the newest elements in arrival order, up to capacity. add ignores nulls, evicts from the
 * head until there is room, and reports each evicted element to the optional listener before
 * appending at the tail. toList empties the deque into a list, while snapshot copies it and leaves
 * it unchanged.
 */
package com.didichuxing.tracklib.cache;

import java.util.ArrayList;
import java.util.Deque;
import java.util.LinkedList;
import java.util.List;

public class BoundedDeque<T> {

    private int capacity;

    private EvictionListener<T> listener;

    public interface EvictionListener<T> {
        void onEvict(T elem);
    }

    private Deque<T> items = new LinkedList<>();

    public BoundedDeque(int capacity) {
        // A capacity of zero or less is ignored, and the field keeps its default of 0: such a
        // deque keeps only the newest element.
        if (capacity > 0) {
            this.capacity = capacity;
        }
    }

    public BoundedDeque(int capacity, EvictionListener<T> listener) {
        this(capacity);
        if (listener != null) {
            this.listener = listener;
        }
    }

    public void add(T elem) {
        if (elem == null) {
            return;
        }
        // With capacity 3 and three items held, the oldest is polled and passed to the listener
        // before the fourth is appended.
        while (!items.isEmpty() && items.size() >= capacity) {
            T evicted = items.poll();
            if (listener != null) {
                listener.onEvict(evicted);
            }
        }
        items.add(elem);
    }

    public List<T> toList() {
        List<T> list = new ArrayList<>(items.size());
        // Drains head to tail, so the list is oldest first and the deque is empty afterwards.
        while (items.peek() != null) {
            list.add(items.poll());
        }
        return list;
    }

    public T peek() {
        return items.peek();
    }

    public T peekLast() {
        return items.peekLast();
    }

    public T pollFirst() {
        return items.pollFirst();
    }
    public void clear() {
        items.clear();
    }

    public List<T> snapshot() {
        return new ArrayList<>(items);
    }

    public int size() {
        return items.size();
    }
}
