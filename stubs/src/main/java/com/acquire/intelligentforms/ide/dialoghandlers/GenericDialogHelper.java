package com.acquire.intelligentforms.ide.dialoghandlers;

import com.acquire.intelligentforms.ContextObject;
import com.acquire.intelligentforms.IGenericDialogSpec;
import com.acquire.util.FocusCheckbox;

import java.awt.Component;
import java.awt.Window;

import javax.swing.DefaultButtonModel;
import javax.swing.JComponent;
import javax.swing.JRadioButton;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

/**
 * Stand-in for the form-design IDE: reads, writes, shows and hides a dialog's fields. A checkbox
 * field's value is "Y" or "N", a text field's is its text, and a radio field's is the selected
 * button's text, "" when none is selected.
 */
public class GenericDialogHelper {

	public static Object getFieldValue(IGenericDialogSpec p_object, String p_name) {
		JComponent field = p_object.getFields().get(p_name);
		if (field instanceof FocusCheckbox) {
			return ((FocusCheckbox) field).isSelected() ? "Y" : "N";
		}
		if (field instanceof JTextField) {
			return ((JTextField) field).getText();
		}
		if (field != null) {
			for (Component button : field.getComponents()) {
				if (((JRadioButton) button).isSelected()) {
					return ((JRadioButton) button).getText();
				}
			}
			return "";
		}
		return p_object.getAttributes().getOrDefault(p_name, "");
	}

	public static void setFieldValue(ContextObject p_context, IGenericDialogSpec p_object, String p_name, Object p_value) {
		JComponent field = p_object.getFields().get(p_name);
		String value = String.valueOf(p_value);
		if (field instanceof FocusCheckbox) {
			((FocusCheckbox) field).setSelected("Y".equalsIgnoreCase(value));
		} else if (field instanceof JTextField) {
			((JTextField) field).setText(value);
		} else if (field != null) {
			JRadioButton first = (JRadioButton) field.getComponent(0);
			((DefaultButtonModel) first.getModel()).getGroup().clearSelection();
			for (Component button : field.getComponents()) {
				if (((JRadioButton) button).getText().equals(value)) {
					((JRadioButton) button).setSelected(true);
				}
			}
		}
	}

	public static void showField(Object p_dialog, IGenericDialogSpec p_object, String p_name, boolean p_show) {
		JComponent field = p_object.getFields().get(p_name);
		if (field != null) {
			field.setVisible(p_show);
			JComponent dialog = (JComponent) p_dialog;
			dialog.revalidate();
			dialog.repaint();
			Window window = SwingUtilities.getWindowAncestor(dialog);
			if (window != null) {
				window.pack();
			}
		}
	}

	public static boolean isFieldVisible(Object p_dialog, IGenericDialogSpec p_object, String p_name, boolean p_default) {
		JComponent field = p_object.getFields().get(p_name);
		return field == null ? p_default : field.isVisible();
	}

	public static Object getMainObject(Object p_dialog, IGenericDialogSpec p_object) {
		return p_object;
	}
}
