/*
 * Declares a picker tree node: a named entry with an id, a selected flag, group and total flags,
 * and child nodes.
 */
package com.qualador.luban.linkageview.picker;

import java.util.List;

public interface IPickerData {

    CharSequence getName();

    String getId();

    boolean isGroup();

    boolean isTotal();

    boolean isSelected();

    void setSelected(boolean selected);

    List<? extends IPickerData> nodes();

    void clearNodes();

}
