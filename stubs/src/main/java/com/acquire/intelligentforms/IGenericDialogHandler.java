package com.acquire.intelligentforms;

/**
 * Stand-in for the form-design IDE: a widget's dialog handler, called when its settings dialog
 * opens and on Save.
 */
public interface IGenericDialogHandler {

	void initialiseGenericDialog(ContextObject p_context, Object p_dialog, IGenericDialogSpec p_object);

	boolean callOnSave(ContextObject p_context, Object p_dialog, IGenericDialogSpec p_object);
}
