/*
 * Callback that view holders invoke when their row is long-pressed.
 */
package com.obtanex.learnfrench.interfaces;

public interface LongClickListener {
    void onItemLongClick();
}
