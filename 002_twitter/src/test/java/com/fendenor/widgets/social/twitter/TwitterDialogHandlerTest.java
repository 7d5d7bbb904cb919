/*
 * Tests TwitterDialogHandler through WidgetDialog, loaded from twitter-dialog.txt, by comparing
 * the sorted set of visible field names against an expected set. Choosing a source_timeline radio
 * shows that source's fields, and within a source an identifier radio picks which of two fields is
 * shown. The tests check this on open and after clicks. They also check that save blanks hidden
 * attributes and text fields, and how the handler's group calls match keys.
 */
package com.fendenor.widgets.social.twitter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.acquire.intelligentforms.ide.WidgetDialog;

import java.awt.Component;
import java.util.Arrays;
import java.util.Set;
import java.util.TreeSet;

import javax.swing.JRadioButton;
import javax.swing.JTextField;

import org.junit.Test;

public class TwitterDialogHandlerTest {

	private static final String DIALOG = "twitter-dialog.txt";

	/**
	 * A TreeSet, so comparison ignores dialog order; it holds names of fields whose visibility
	 * flag is set.
	 */
	private static Set<String> shown(WidgetDialog widget) {
		Set<String> shown = new TreeSet<String>();
		widget.getFields().forEach((name, field) -> {
			if (field.isVisible()) {
				shown.add(name);
			}
		});
		return shown;
	}

	/**
	 * Expected visible set: the given names plus source_timeline, which every expectation in this
	 * class includes.
	 */
	private static Set<String> fields(String... names) {
		Set<String> fields = new TreeSet<String>(Arrays.asList(names));
		fields.add("source_timeline");
		return fields;
	}

	/**
	 * Clicks each radio button in the named field whose label equals label exactly; a label that
	 * matches nothing clicks nothing.
	 */
	private static void click(WidgetDialog widget, String field, String label) {
		for (Component button : widget.getFields().get(field).getComponents()) {
			if (((JRadioButton) button).getText().equals(label)) {
				((JRadioButton) button).doClick();
			}
		}
	}

	@Test
	public void openShowsTheStoredSourceAndChoicesOnly() throws Exception {
		// With nothing stored, no source is selected, so only source_timeline shows.
		assertEquals(fields(), shown(WidgetDialog.load(DIALOG)));
		assertEquals(fields("user-identifier", "show-replies", "user-id"),
				shown(WidgetDialog.load(DIALOG, "source_timeline=Users", "user-identifier=User ID")));
		assertEquals(fields("favorites-identifier", "favorites-user-id"),
				shown(WidgetDialog.load(DIALOG, "source_timeline=Favorites", "favorites-identifier=Favorites User ID")));
		assertEquals(fields("list-owner", "list-identifier", "list-owner-screen-name", "list-id"),
				shown(WidgetDialog.load(DIALOG, "source_timeline=Lists", "list-owner=List Owner Screen Name",
						"list-identifier=List ID")));
		// a stored choice of another source stays hidden
		assertEquals(fields("custom-timeline-id"),
				shown(WidgetDialog.load(DIALOG, "source_timeline=Collections", "user-identifier=User ID")));
	}

	@Test
	public void choosingASourceShowsItsFieldsAndItsStoredChoice() throws Exception {
		// Identifier choices are stored but no source is, so each later source click must show the
		// choice stored for that source, e.g. Users with Screen Name shows screen-name.
		WidgetDialog widget = WidgetDialog.load(DIALOG, "user-identifier=Screen Name",
				"favorites-identifier=Favorites Screen Name", "list-owner=List Owner ID", "list-identifier=List Slug");
		click(widget, "source_timeline", "Users");
		assertEquals(fields("user-identifier", "show-replies", "screen-name"), shown(widget));
		click(widget, "source_timeline", "Collections");
		assertEquals(fields("custom-timeline-id"), shown(widget));
		click(widget, "source_timeline", "Favorites");
		assertEquals(fields("favorites-identifier", "favorites-screen-name"), shown(widget));
		click(widget, "source_timeline", "Lists");
		assertEquals(fields("list-owner", "list-identifier", "list-owner-id", "list-slug"), shown(widget));
		// This label has no source fields of its own, so every source group is hidden.
		click(widget, "source_timeline", "Timeline widget settings");
		assertEquals(fields(), shown(widget));
	}

	@Test
	public void choosingOneOfAPairShowsItsFieldAndHidesTheOther() throws Exception {
		WidgetDialog widget = WidgetDialog.load(DIALOG);
		// Each row gives the radio field, the label to click, the field that must then show and
		// the field that must then hide.
		String[][] choices = {
				{ "user-identifier", "User ID", "user-id", "screen-name" },
				{ "user-identifier", "Screen Name", "screen-name", "user-id" },
				{ "favorites-identifier", "Favorites User ID", "favorites-user-id", "favorites-screen-name" },
				{ "favorites-identifier", "Favorites Screen Name", "favorites-screen-name", "favorites-user-id" },
				{ "list-owner", "List Owner ID", "list-owner-id", "list-owner-screen-name" },
				{ "list-owner", "List Owner Screen Name", "list-owner-screen-name", "list-owner-id" },
				{ "list-identifier", "List Slug", "list-slug", "list-id" },
				{ "list-identifier", "List ID", "list-id", "list-slug" } };
		for (String[] choice : choices) {
			click(widget, choice[0], choice[1]);
			// The clicked label is the assertion message, so a failure names the choice.
			assertTrue(choice[1], widget.getFields().get(choice[2]).isVisible());
			assertFalse(choice[1], widget.getFields().get(choice[3]).isVisible());
		}
	}

	@Test
	public void saveBlanksHiddenFieldsAndKeepsVisibleOnes() throws Exception {
		// screen-name is the chosen field and keeps bob; user-id is hidden by the Screen Name
		// choice and custom-timeline-id by the Users source, so both must save as "".
		WidgetDialog widget = WidgetDialog.load(DIALOG, "source_timeline=Users", "user-identifier=Screen Name",
				"screen-name=bob", "user-id=42", "custom-timeline-id=7");
		assertTrue(widget.save());
		assertEquals("bob", widget.getAttributes().get("screen-name"));
		assertEquals("", widget.getAttributes().get("user-id"));
		assertEquals("", widget.getAttributes().get("custom-timeline-id"));
		// A hidden text field is cleared as well as its attribute.
		assertEquals("", ((JTextField) widget.getFields().get("user-id")).getText());
	}

	@Test
	public void groupCallsMatchTheirKeysAsDocumented() throws Exception {
		WidgetDialog widget = WidgetDialog.load(DIALOG);
		TwitterDialogHandler handler = (TwitterDialogHandler) widget.getHandler();
		// Neither the lower-case users key nor an unknown key shows anything new. Afterwards the
		// showAllDataFields calls with "" and then USERS leave user-identifier and show-replies
		// shown, but neither identifier field.
		handler.showDataFields("users", true);
		handler.showDataFields("Nobody", true);
		assertEquals(fields(), shown(widget));
		handler.showAllDataFields("", true);
		handler.showAllDataFields("USERS", false);
		assertEquals(fields("user-identifier", "show-replies"), shown(widget));
	}
}
