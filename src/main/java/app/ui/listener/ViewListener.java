/*
 * Declares four View callbacks: primary click, secondary click, long click, dismiss.
 */
package app.ui.listener;

import android.view.View;

public interface ViewListener{
    void onPrimaryClick(View view);
    void onSecondaryClick(View view);
    void onLongClick(View view);
    void onDismiss(View view);
}
