/*
 * Something whose whole text can be read and replaced as a single string.
 */
package com.jallevel.hmrc.dtc.model;

public interface EditableTextSource {

	public void setText(String text);

	public String getText();

}
