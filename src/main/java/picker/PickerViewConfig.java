/*
 * Holds the settings a picker reads: labels, offsets and selections for date-time and option
 * wheels, listeners, date bounds, texts, colors, sizes and wheel styling. All of these are public
 * mutable fields with defaults. The constructor only chooses the layout resource from the picker
 * type; every other field keeps its default until it is assigned.
 */
package picker;

import android.content.Context;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import com.bigkoo.pickerview.R;
import com.contrarywind.view.WheelView;

import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectChangeListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectChangeListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;

/**
 * Configuration properties of the picker.
 */
public class PickerViewConfig {
	/**
	 * Colors are ARGB ints with full alpha in the top byte; the submit and cancel buttons both
	 * default to this same color.
	 */
	private static final int DEFAULT_SELECTED_COLOR = 0xFF057DFF;
	private static final int DEFAULT_DIVIDER_COLOR = 0xFFF5F5F5;
	private static final int BLACK_COLOR = 0xFF000000;
	private static final int WHITE_COLOR = 0xFFFFFFFF;
	public String labelYear;
	public String labelMonth;
	public String labelDay;
	public String labelHour;
	public String labelMinute;
	public String labelSecond;
	public int offsetYear;
	public int offsetMonth;
	public int offsetDay;
	public int offsetHour;
	public int offsetMinute;
	public int offsetSecond;
	public ViewGroup contentContainer;
	public Context context;
	public String submitText;
	public String cancelText;
	public String titleText;
	public OnOptionsSelectListener selectListener;
	public OnTimeSelectListener timeSelectListener;
	public View.OnClickListener onClickListener;
	public OnTimeSelectChangeListener timeChangeListener;
	public OnOptionsSelectChangeListener optionsChangeListener;
	public CustomListener customListener;
	public String firstLabel;
	public String secondLabel;
	public boolean isDialog;
	public String thirdLabel;
	/**
	 * Selection and offset are tracked separately for each of the three option wheels, alongside
	 * firstLabel through thirdLabel.
	 */
	public int firstOptionSelection;
	public int secondOptionSelection;
	public int thirdOptionSelection;
	public int firstOptionOffset;
	public int secondOptionOffset;
	public int thirdOptionOffset;
	public Calendar date;
	public Calendar startDate;
	public Calendar endDate;
	public int startYear;
	public int endYear;
	public boolean scrollable = false;
	public boolean drawDivider = false;
	public boolean drawBorder = false;
	public boolean gradientEnabled = false;
	/**
	 * Holds six flags; by default the first three are true and the last three false, so anything
	 * reading it relies on exactly six entries.
	 */
	public boolean[] typeFlags = new boolean[]{true, true, true, false, false, false};
	public boolean isStartCenter = false;
	public boolean dialogStyle = false;
	public int contentGravity = Gravity.CENTER;
	public int submitColor = DEFAULT_SELECTED_COLOR;
	public int cancelColor = DEFAULT_SELECTED_COLOR;
	public int titleColor = BLACK_COLOR;
	public int backgroundColor = WHITE_COLOR;
	public int titleBackgroundColor = DEFAULT_DIVIDER_COLOR;
	public int buttonTextSize = 17;
	public int titleTextSize = 18;
	public int contentTextSize = 18;
	public int textColorOut = 0xFFA8A8A8;
	public int textColorCenter = 0xFF2A2A2A;
	public int dividerColor = 0xFFD5D5D5;
	public int wheelBackgroundColor = WHITE_COLOR;
	/**
	 * Multiplies line height for wheel item spacing, so 1.6 spaces items at 160 percent of a
	 * single line.
	 */
	public float lineSpacingMultiplier = 1.6F;
	public boolean centerLabelVisible = true;
	public boolean titleDividerEnable = false;
	public Typeface typeface = Typeface.MONOSPACE;
	public WheelView.DividerType dividerType = WheelView.DividerType.FILL;
	public int itemsVisible = 9;
	public boolean cancelable = false;
	// layout resource chosen by the picker type
	public int layoutRes;

	/**
	 * Any pickerType other than TYPE_OPTIONS, including TYPE_TIME or an unknown value such as 0,
	 * gets the time layout.
	 */
	public PickerViewConfig(int pickerType) {
		if (pickerType == TYPE_OPTIONS) {
			layoutRes = R.layout.pickerview_options;
		} else {
			layoutRes = R.layout.pickerview_time;
		}
	}

	/**
	 * Declared after the constructor, but as static constants they are already set when the
	 * constructor compares against them.
	 */
	public static final int TYPE_OPTIONS = 1;
	public static final int TYPE_TIME = 2;


}
