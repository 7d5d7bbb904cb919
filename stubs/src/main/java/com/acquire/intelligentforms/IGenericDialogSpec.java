package com.acquire.intelligentforms;

import java.util.Map;

import javax.swing.JComponent;

/**
 * Stand-in for the form-design IDE: a widget's dialog spec, which keeps the widget's stored
 * attribute values and the dialog's fields, each a component named by its field name.
 */
public interface IGenericDialogSpec {

	void setAttribute(String p_name, String p_value);

	/** The stored attribute values, in the order they were stored. */
	Map<String, String> getAttributes();

	/** The dialog's fields by name, in dialog order. */
	Map<String, JComponent> getFields();
}
