/*
 * Holds one flag, false until it is set, which list code flips to mark and read the selection of a
 * row.
 */
package stark.common.basic.bean;

import androidx.annotation.Keep;

/**
 * A bean that a list can mark as selected.
 */
@Keep
public class SelBean extends BaseBean {

    private boolean isSelected;

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }
}
