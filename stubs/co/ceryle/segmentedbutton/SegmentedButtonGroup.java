// Stand-in for co.ceryle.segmentedbutton.SegmentedButtonGroup, a segmented control served only from JitPack, which
// is not reachable here: a horizontal row whose children are the segments, starting at position 0. A tap on a
// segment moves the position to it; the segment at the position is marked selected; a change of position calls
// the listener at once.
package co.ceryle.segmentedbutton;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

public class SegmentedButtonGroup extends LinearLayout {
    private int position;
    private OnPositionChangedListener onPositionChangedListener;

    public SegmentedButtonGroup(Context context) {
        super(context);
    }

    public SegmentedButtonGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public interface OnPositionChangedListener {
        void onPositionChanged(int position);
    }

    public void setOnPositionChangedListener(OnPositionChangedListener listener) {
        onPositionChangedListener = listener;
    }

    public void setPosition(int position) {
        if (position == this.position) return;
        this.position = position;
        markSelected();
        if (onPositionChangedListener != null) onPositionChangedListener.onPositionChanged(position);
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        child.setOnClickListener(segment -> setPosition(indexOfChild(segment)));
        markSelected();
    }

    private void markSelected() {
        for (int i = 0; i < getChildCount(); i++) getChildAt(i).setSelected(i == position);
    }
}
