package com.qualador.luban.linkageview.picker;

public class PickerUtils {

    /**
     * Counts the selected child nodes, leaving out group and "total" entries.
     * If only "total" entries are selected, their count is returned instead.
     */
    public static int getNextCount(IPickerData pickerData) {
        // Null data, or null or empty nodes, give 0.
        if (null == pickerData || null == pickerData.nodes() || 0 == pickerData.nodes().size()) {
            return 0;
        }
        int selectCount = 0;
        int groupTotalCount = 0;
        int totalTotalCount = 0;
        for (IPickerData iPickerData : pickerData.nodes()) {
            if (iPickerData.isSelected()) {
                selectCount++;
                if (iPickerData.isGroup()) {
                    groupTotalCount++;
                }
                if (iPickerData.isTotal()) {
                    totalTotalCount++;
                }
            }
        }
        // This is also true when nothing is selected (0 == 0), so that case returns 0.
        if (selectCount == totalTotalCount) {
            return totalTotalCount;
        }
        // Example: 4 selected, of which 1 is a group and 1 is a total, gives 4 - 1 - 1 = 2.
        return selectCount - groupTotalCount - totalTotalCount;
    }
}
