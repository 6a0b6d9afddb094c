/*
 * Stand-in for PickerView's OnDismissListener (picker dialogs, not served by any registry here):
 * told when a picker closes, with the picker that closed.
 */
package com.bigkoo.pickerview.listener;

public interface OnDismissListener {
    void onDismiss(Object o);
}
