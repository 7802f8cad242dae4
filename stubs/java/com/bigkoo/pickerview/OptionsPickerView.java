/** Stand-in for the unserved Android-PickerView library: the code only declares fields of this type. */
package com.bigkoo.pickerview;

public class OptionsPickerView<T> {
}
