/*
 * Shows and hides groups of fields in a widget settings dialog according to which radio button is
 * chosen, and blanks hidden fields before saving. initialiseGenericDialog fills a map from
 * selection labels to dialog field names, hides every group except the one stored in
 * "source_timeline", then re-shows the sub-group named by each stored identifier value.
 * actionPerformed repeats this when a radio button fires, and also switches between pairs of
 * alternative sub-groups. callOnSave clears every mapped field that is not visible, so values from
 * abandoned choices are not stored. Until initialiseGenericDialog has filled the map, the show,
 * hide and reset methods find no fields to act on.
 */
package com.fendenor.widgets.social.twitter;

import com.acquire.intelligentforms.ContextObject;
import com.acquire.intelligentforms.IGenericDialogHandler;
import com.acquire.intelligentforms.IGenericDialogSpec;
import com.acquire.intelligentforms.ide.dialoghandlers.GenericDialogHelper;
import com.acquire.intelligentforms.ide.presentationeditor.widgets.WidgetDialogHandler;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.swing.JComponent;
import javax.swing.JRadioButton;

public class TwitterDialogHandler extends WidgetDialogHandler implements IGenericDialogHandler, ActionListener {

	private Map<String, List<String>> m_defaultColorValues = new HashMap<String, List<String>>();
	/**
	 * Keys are radio button labels, which are also the values stored in the identifier fields;
	 * values are dialog field names. A field can sit in more than one group ("list-id" is under
	 * both "Lists" and "List ID"), so hiding one group can hide fields another group just showed.
	 */
	private Map<String, List<String>> m_elementsGroup = new HashMap<String, List<String>>();

	@Override
	public void initialiseGenericDialog(ContextObject p_context, Object p_dialog, IGenericDialogSpec p_object) {
		super.initialiseGenericDialog(p_context, p_dialog, p_object);
		GenericDialogHelper.showField(m_dialog, m_object, "screen-name", false);
		// Each group is stored with put, so calling this method again replaces the lists rather
		// than appending duplicate field names.
		List<String> m_list = new ArrayList<String>();

		// create list of grouping elements
		m_list.add("user-identifier");
		m_list.add("show-replies");
		m_elementsGroup.put("Users", m_list);

		m_list = new ArrayList<String>();
		m_list.add("custom-timeline-id");
		m_elementsGroup.put("Collections", m_list);

		m_list = new ArrayList<String>();
		m_list.add("favorites-identifier");
		m_elementsGroup.put("Favorites", m_list);

		m_list = new ArrayList<String>();
		m_list.add("list-owner");
		m_list.add("list-identifier");
		m_list.add("list-id");
		m_list.add("list-slug");
		m_elementsGroup.put("Lists", m_list);

		m_list = new ArrayList<String>();
		m_list.add("screen-name");
		m_elementsGroup.put("Screen Name", m_list);

		m_list = new ArrayList<String>();
		m_list.add("user-id");
		m_elementsGroup.put("User ID", m_list);

		m_list = new ArrayList<String>();
		m_list.add("favorites-screen-name");
		m_elementsGroup.put("Favorites Screen Name", m_list);

		m_list = new ArrayList<String>();
		m_list.add("favorites-user-id");
		m_elementsGroup.put("Favorites User ID", m_list);

		m_list = new ArrayList<String>();
		m_list.add("list-owner-screen-name");
		m_elementsGroup.put("List Owner Screen Name", m_list);

		m_list = new ArrayList<String>();
		m_list.add("list-owner-id");
		m_elementsGroup.put("List Owner ID", m_list);

		m_list = new ArrayList<String>();
		m_list.add("list-id");
		m_elementsGroup.put("List ID", m_list);

		m_list = new ArrayList<String>();
		m_list.add("list-slug");
		m_elementsGroup.put("List Slug", m_list);

		// Names the chosen source; map keys are matched against it without regard to case.
		String currentSelection = GenericDialogHelper.getFieldValue(m_object, "source_timeline").toString();

		// hide fields which are not associated with the current selection
		showAllDataFields(currentSelection, false);

		// for edited components, show the fields matching the stored identifiers
		String userIdentifier = (String) GenericDialogHelper.getFieldValue(m_object, "user-identifier");
		// The stored identifier value is itself a group key, e.g. "Screen Name" re-shows
		// "screen-name". An empty value means no sub-choice was saved, and the selection check
		// keeps sub-fields of other sources hidden.
		if (!userIdentifier.isEmpty() && currentSelection.equalsIgnoreCase("Users")) {
			showDataFields(userIdentifier, true);
		}
		String favoritesIdentifier = (String) GenericDialogHelper.getFieldValue(m_object, "favorites-identifier");
		if (!favoritesIdentifier.isEmpty() && currentSelection.equalsIgnoreCase("Favorites")) {
			showDataFields(favoritesIdentifier, true);
		}

		// Lists carries two independent sub-choices, owner and identifier, so both are restored.
		String listOwner = (String) GenericDialogHelper.getFieldValue(m_object, "list-owner");
		if (!listOwner.isEmpty() && currentSelection.equalsIgnoreCase("Lists")) {
			showDataFields(listOwner, true);
		}
		String listIdentifier = (String) GenericDialogHelper.getFieldValue(m_object, "list-identifier");
		if (!listIdentifier.isEmpty() && currentSelection.equalsIgnoreCase("Lists")) {
			showDataFields(listIdentifier, true);
		}
	}

	@Override
	public void actionPerformed(ActionEvent p_event) {
		// Events that arrive before the dialog has been initialised are ignored.
		if (m_object != null) {
			GenericDialogHelper.getMainObject(m_dialog, m_object);
			JComponent eventSource = (JComponent) p_event.getSource();
			if (eventSource instanceof JRadioButton) {
				JRadioButton b = (JRadioButton) eventSource;
				// This label is not a map key, so nothing is excluded and every group is hidden.
				// The test stands outside the else-if chain below, which still runs.
				if ("Timeline widget settings".equalsIgnoreCase(b.getText())) {
					showAllDataFields("Timeline widget settings", false);
				}
				// The selected group is shown first and all other groups are hidden after, then
				// the saved sub-choice is re-shown on top.
				if ("Users".equalsIgnoreCase(b.getText())) {
					showDataFields("Users", true);
					showAllDataFields("Users", false);
					String userIdentifier = (String) GenericDialogHelper.getFieldValue(m_object, "user-identifier");
					if (!userIdentifier.isEmpty()) {
						showDataFields(userIdentifier, true);
					}
				} else if ("Collections".equalsIgnoreCase(b.getText())) {
					showDataFields("Collections", true);
					showAllDataFields("Collections", false);
				} else if ("Favorites".equalsIgnoreCase(b.getText())) {
					showDataFields("Favorites", true);
					showAllDataFields("Favorites", false);
					String favoritesIdentifier = (String) GenericDialogHelper.getFieldValue(m_object, "favorites-identifier");
					if (!favoritesIdentifier.isEmpty()) {
						showDataFields(favoritesIdentifier, true);
					}
				} else if ("Lists".equalsIgnoreCase(b.getText())) {
					// For Lists the hide step undoes part of the show: "list-id" and "list-slug"
					// also belong to "List ID" and "List Slug", so they end hidden until the
					// stored identifier (e.g. "List Slug") shows its single field again.
					showDataFields("Lists", true);
					showAllDataFields("Lists", false);
					String listOwner = (String) GenericDialogHelper.getFieldValue(m_object, "list-owner");
					if (!listOwner.isEmpty()) {
						showDataFields(listOwner, true);
					}
					String listIdentifier = (String) GenericDialogHelper.getFieldValue(m_object, "list-identifier");
					if (!listIdentifier.isEmpty()) {
						showDataFields(listIdentifier, true);
					}
				} else if ("User ID".equalsIgnoreCase(b.getText())) {
					// Each pair below is a choice between alternatives: showing one sub-group
					// hides its partner.
					showDataFields("User ID", true);
					showDataFields("Screen Name", false);
				} else if ("Screen Name".equalsIgnoreCase(b.getText())) {
					showDataFields("User ID", false);
					showDataFields("Screen Name", true);
				} else if ("Favorites User ID".equalsIgnoreCase(b.getText())) {
					showDataFields("Favorites User ID", true);
					showDataFields("Favorites Screen Name", false);
				} else if ("Favorites Screen Name".equalsIgnoreCase(b.getText())) {
					showDataFields("Favorites User ID", false);
					showDataFields("Favorites Screen Name", true);
				} else if ("List Owner Screen Name".equalsIgnoreCase(b.getText())) {
					showDataFields("List Owner Screen Name", true);
					showDataFields("List Owner ID", false);
				} else if ("List Owner ID".equalsIgnoreCase(b.getText())) {
					showDataFields("List Owner Screen Name", false);
					showDataFields("List Owner ID", true);
				} else if ("List ID".equalsIgnoreCase(b.getText())) {
					showDataFields("List ID", true);
					showDataFields("List Slug", false);
				} else if ("List Slug".equalsIgnoreCase(b.getText())) {
					showDataFields("List ID", false);
					showDataFields("List Slug", true);
				}
			}
		}
	}

	/**
	 * Keys are compared without regard to case, and a name that matches no key excludes nothing. A
	 * field in several groups is set once for each group it belongs to, so the last group visited
	 * decides its state.
	 */
	public void showAllDataFields(String excludeElement, boolean p_show) {
		for (Map.Entry<String, List<String>> entry : m_elementsGroup.entrySet()) {
			String key = entry.getKey();
			if (key.equalsIgnoreCase(excludeElement)) {
				continue;
			}
			List<String> m_group = entry.getValue();
			for (String element : m_group) {
				GenericDialogHelper.showField(m_dialog, m_object, element, p_show);
			}
		}
	}

	/**
	 * Clears both the dialog value and the spec attribute, so a value typed under a source that
	 * was later switched away from is not saved. Fields listed in two groups may be cleared twice,
	 * which gives the same result.
	 */
	public void ResetHiddenDataFields(ContextObject p_context, IGenericDialogSpec p_object) {
		for (Map.Entry<String, List<String>> entry : m_elementsGroup.entrySet()) {
			List<String> m_group = entry.getValue();
			for (String element : m_group) {
				if (!GenericDialogHelper.isFieldVisible(m_dialog, p_object, element, true)) {
					GenericDialogHelper.setFieldValue(p_context, p_object, element, "");
					p_object.setAttribute(element, "");
				}
			}
		}
	}

	/**
	 * A name that is not a key, such as an unexpected stored identifier, leaves the dialog
	 * unchanged.
	 */
	public void showDataFields(String Group, boolean p_show) {
		if (m_elementsGroup.containsKey(Group)) {
			List<String> m_group = m_elementsGroup.get(Group);
			for (String element : m_group) {
				GenericDialogHelper.showField(m_dialog, m_object, element, p_show);
			}
		}
	}

	@Override
	public boolean callOnSave(ContextObject p_context, Object p_dialog, IGenericDialogSpec p_object) {
		// Hidden fields are blanked before the parent save runs, so the blanks are what gets
		// saved.
		ResetHiddenDataFields(p_context, p_object);
		return super.callOnSave(p_context, p_dialog, p_object);
	}

}
