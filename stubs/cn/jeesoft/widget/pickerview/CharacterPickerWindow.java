// Stand-in for jeesoft's CharacterPickerView cn.jeesoft.widget.pickerview.CharacterPickerWindow: a
// bottom popup of one to three linked wheels of text options (e.g. province/city/county); Confirm
// reports the picked positions to the OnOptionsSelectListener. It works like the old
// Android-PickerView OptionsPopupWindow, whose stand-in it extends.
package cn.jeesoft.widget.pickerview;

import android.content.Context;

import com.pickerview.OptionsPopupWindow;

import java.util.List;

public class CharacterPickerWindow extends OptionsPopupWindow {

    public CharacterPickerWindow(Context context) {
        super(context);
    }

    public void setPicker(List<String> options1Items, List<List<String>> options2Items,
                          List<List<List<String>>> options3Items) {
        setLinkedPicker(options1Items, options2Items, options3Items);
    }
}
