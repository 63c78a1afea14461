// Stand-in for vn.luongvo.widget.iosswitchview.SwitchView, an iOS-style switch served only from JitPack, which is
// not reachable here: AppCompat's switch, whose checked state the settings screen binds.
package vn.luongvo.widget.iosswitchview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.SwitchCompat;

public class SwitchView extends SwitchCompat {
    public SwitchView(Context context) {
        super(context);
    }

    public SwitchView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
