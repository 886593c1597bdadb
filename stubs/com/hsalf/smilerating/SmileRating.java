// Stands in for com.hsalf.smilerating.SmileRating (the SmileRating library, not served here): a
// row of five smileys, Terrible (0) to Great (4); tapping one selects it and tells the listener.
package com.hsalf.smilerating;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

public class SmileRating extends LinearLayout {

    private static final String[] FACES = {">:(", ":(", ":|", ":)", ":D"};
    private static final String[] NAMES = {"Terrible", "Bad", "Okay", "Good", "Great"};

    public interface OnSmileySelectionListener {
        void onSmileySelected(int smiley, boolean reselected);
    }

    private OnSmileySelectionListener listener;
    /**
     * No smiley is selected (-1) until a tap, and no method sets or reads the selection, unlike
     * the library's setSelectedSmile and getSelectedSmile.
     */
    private int selected = -1;

    public SmileRating(Context context) {
        this(context, null);
    }

    public SmileRating(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        for (int i = 0; i < FACES.length; i++) {
            final int smiley = i;
            TextView face = new TextView(context);
            face.setText(FACES[i]);
            face.setGravity(Gravity.CENTER);
            face.setTextSize(20);
            face.setPadding(8, 16, 8, 16);
            face.setContentDescription(NAMES[i]);
            face.setOnClickListener(v -> select(smiley));
            addView(face, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        }
        paint();
    }

    public void setOnSmileySelectionListener(OnSmileySelectionListener listener) {
        this.listener = listener;
    }

    private void select(int smiley) {
        boolean reselected = smiley == selected;
        selected = smiley;
        paint();
        if (listener != null) {
            listener.onSmileySelected(smiley, reselected);
        }
    }

    private void paint() {
        for (int i = 0; i < getChildCount(); i++) {
            TextView face = (TextView) getChildAt(i);
            face.setTextColor(i == selected ? Color.WHITE : Color.DKGRAY);
            face.setBackgroundColor(i == selected ? Color.rgb(0xFF, 0x8F, 0x00) : Color.TRANSPARENT);
        }
    }
}
