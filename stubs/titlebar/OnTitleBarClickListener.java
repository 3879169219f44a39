// Stand-in for the TitleBar view library, which Maven Central does not serve: only what the glue code calls.
package titlebar;

import android.view.View;

public interface OnTitleBarClickListener {
    void onLeftClick(View view);

    void onTitleClick(View view);

    void onRightClick(View view);
}
