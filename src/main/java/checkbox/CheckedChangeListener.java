/*
 * Callback interface that receives a MaterialCheckbox and its new checked state.
 */
package checkbox;

import com.developer.filepicker.widget.MaterialCheckbox;

public interface CheckedChangeListener {
    public void onCheckedChanged(MaterialCheckbox checkBox, boolean isChecked);
}
