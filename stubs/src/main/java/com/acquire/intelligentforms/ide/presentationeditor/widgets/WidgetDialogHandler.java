package com.acquire.intelligentforms.ide.presentationeditor.widgets;

import com.acquire.intelligentforms.ContextObject;
import com.acquire.intelligentforms.IGenericDialogSpec;
import com.acquire.intelligentforms.ide.dialoghandlers.GenericDialogHelper;

/**
 * Stand-in for the form-design IDE: the base of a widget's dialog handler. It keeps the dialog and
 * spec it is opened with, and its callOnSave is the IDE's own save.
 */
public class WidgetDialogHandler {

	protected Object m_dialog;
	protected IGenericDialogSpec m_object;

	public WidgetDialogHandler() {
	}

	public void initialiseGenericDialog(ContextObject p_context, Object p_dialog, IGenericDialogSpec p_object) {
		m_dialog = p_dialog;
		m_object = p_object;
	}

	/** Stores each field's current value into the spec's attributes. */
	public boolean callOnSave(ContextObject p_context, Object p_dialog, IGenericDialogSpec p_object) {
		for (String name : p_object.getFields().keySet()) {
			p_object.setAttribute(name, GenericDialogHelper.getFieldValue(p_object, name).toString());
		}
		return true;
	}
}
