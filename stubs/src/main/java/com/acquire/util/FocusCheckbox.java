package com.acquire.util;

import javax.swing.JCheckBox;

/**
 * Stand-in for the form-design IDE: the checkbox its dialogs use for a checkbox field.
 */
public class FocusCheckbox extends JCheckBox {

	public FocusCheckbox(String p_text) {
		super(p_text);
	}
}
