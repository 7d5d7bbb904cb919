package com.fendenor.widgets.social.facebook;

import com.acquire.intelligentforms.ContextObject;
import com.acquire.intelligentforms.IGenericDialogHandler;
import com.acquire.intelligentforms.IGenericDialogSpec;
import com.acquire.intelligentforms.ide.dialoghandlers.GenericDialogHelper;
import com.acquire.intelligentforms.ide.presentationeditor.widgets.WidgetDialogHandler;
import com.acquire.util.FocusCheckbox;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;

import javax.swing.JComponent;

public class FacebookDialogHandler extends WidgetDialogHandler implements IGenericDialogHandler, ActionListener {

    // data
    private Map<String, List<String>> m_elementsGroup = new HashMap<String, List<String>>();
    
    // constructor(s)
    public FacebookDialogHandler() {
        super();
    }

    /**
     * Initialise the dialog and set the visibility of the "max rows" field based on the "show faces" value.
     *
     * @param p_context <code>ContextObject</code> instance.
     * @param p_dialog  <code>JDialog</code> to interact with.
     * @param p_object  <code>IGenericDialogSpec</code> associated with the <code>p_dialog</code>.
     */
    public void initialiseGenericDialog(ContextObject p_context, Object p_dialog, IGenericDialogSpec p_object) {
        // This runs before the max-rows check, which reads the m_object and m_dialog fields rather
        // than the parameters.
        super.initialiseGenericDialog(p_context, p_dialog, p_object);
        // group the "max rows" field under the "show faces" field that controls it
        List<String> m_list = new ArrayList<String>();
        m_list.add("max-rows");
        m_elementsGroup.put("show-faces", m_list);
        // set visibility of the "max rows" based on show faces state.
        String currentSelection = GenericDialogHelper.getFieldValue(m_object, "show-faces").toString();
        // Only "Y" (any case) shows max-rows. Every other value, including an empty one, hides it.
        if ("Y".equalsIgnoreCase(currentSelection)) {
            GenericDialogHelper.showField(m_dialog, m_object, "max-rows", true);
        }
        else {
            GenericDialogHelper.showField(m_dialog, m_object, "max-rows", false);
        }
    }

    /**
     * Invoked when an action occurs.
     *
     * @param p_event <code>ActionEvent</code> raised by a dialog component.
     */
    public void actionPerformed(ActionEvent p_event) {
        // Events that arrive before a dialog spec is attached are ignored.
        if (m_object != null) {
            JComponent eventSource = (JComponent)p_event.getSource();
            // Any FocusCheckbox triggers this, not only show-faces. That is harmless because the
            // show-faces value is read again each time.
            if (eventSource instanceof FocusCheckbox) {
                // show or hide the "max rows" field based on the show faces state
                String currentSelection = GenericDialogHelper.getFieldValue(m_object, "show-faces").toString();
                if ("Y".equalsIgnoreCase(currentSelection)) {
                    GenericDialogHelper.showField(m_dialog, m_object, "max-rows", true);
                }
                else {
                    GenericDialogHelper.showField(m_dialog, m_object, "max-rows", false);
                }
            }
        }
    }
    
    /**
     * Method to show/ hide all data fields.
     * @param excludeElement name of the group whose fields are left untouched.
     * @param p_show whether the fields are shown or hidden.
     */
    public void showAllDataFields(String excludeElement, boolean p_show) {
        Iterator<Entry<String, List<String>>> iterator = this.m_elementsGroup.entrySet().iterator();
        while (iterator.hasNext()) {
            Entry<String, List<String>> entry = iterator.next();
            String key = entry.getKey();
            // The group match ignores case, so "Main" also skips "main". A null excludeElement
            // never matches, so every group is changed.
            if (key.equalsIgnoreCase(excludeElement)) {
                continue;
            }
            List<String> m_group = entry.getValue();
            Iterator<String> it = m_group.iterator();
            while (it.hasNext()) {
                String element = it.next();
                GenericDialogHelper.showField(m_dialog, this.m_object, element, p_show);
            }
        }
    }
    
    /**
     * Method to reset the hidden data fields.
     * @param p_context {@code ContextObject} instance.
     * @param p_object IGenericDialogSpec instance related to the dialog called on save.
     */
    public void ResetHiddenDataFields(ContextObject p_context, IGenericDialogSpec p_object) {
        Iterator<Entry<String, List<String>>> iterator = this.m_elementsGroup.entrySet().iterator();
        while (iterator.hasNext()) {
            Entry<String, List<String>> entry = iterator.next();
            List<String> m_group = entry.getValue();
            Iterator<String> it = m_group.iterator();
            while (it.hasNext()) {
                String element = it.next();
                // Only fields that are currently hidden are cleared. Visible fields keep their
                // values, and a group with no fields is skipped.
                if (!GenericDialogHelper.isFieldVisible(m_dialog, p_object, element, true)) {
                    // The dialog field and the spec attribute are both set to an empty string, so
                    // neither one keeps the old value.
                    GenericDialogHelper.setFieldValue(p_context, p_object, element, "");
                    p_object.setAttribute(element, "");
                }
            }
            
        }    
    }
    
    /**
     * Method to show/ hide the data fields of a group.
     * @param Group name of the group whose fields are shown or hidden.
     * @param p_show whether the fields are shown or hidden.
     */
    public void showDataFields(String Group, boolean p_show) {    
        // This lookup is case-sensitive, unlike the exclusion in showAllDataFields. An unknown
        // group name does nothing.
        if (this.m_elementsGroup.containsKey(Group)) {
            List<String> m_group = this.m_elementsGroup.get(Group);
            Iterator<String> it = m_group.iterator();
            while (it.hasNext()) {
                String element = it.next();
                GenericDialogHelper.showField(m_dialog, this.m_object, element, p_show);
            }
        }
    }
    
    /**
     * Function to intercept Save, clearing the values of hidden data fields first.
     * 
     * @param p_context {@code ContextObject} instance.
     * @param p_dialog dialog instance.
     * @param p_object {@code IGenericDialogSpec} instance.
     *        
     * @return saved status {@code boolean}.
     */
    public boolean callOnSave(ContextObject p_context, Object p_dialog, IGenericDialogSpec p_object) { 
        // Hidden fields are cleared before the superclass save runs, so the saved values never
        // include data the user could not see.
        this.ResetHiddenDataFields(p_context, p_object);
        return super.callOnSave(p_context, p_dialog, p_object);
    }
    
    
}
