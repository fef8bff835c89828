package com.qualador.luban.linkageview.picker;

import java.util.ArrayList;
import java.util.List;

/**
 * What a LinkageView pick returns: the selected values of each visible column, left to right.
 */
public class PickerResult {

    private final List<List<IPickerData>> values;

    public PickerResult(List<List<IPickerData>> values) {
        this.values = values == null ? new ArrayList<>() : values;
    }

    /** The selected values of column [index], or null when there is no such column. */
    public List<IPickerData> getArray(int index) {
        return index >= 0 && index < values.size() ? values.get(index) : null;
    }

    public List<List<IPickerData>> getValues() {
        return values;
    }

    public int size() {
        return values.size();
    }
}
