/*
 * Tests FacebookDialogHandler through WidgetDialog, which reads the facebook-dialog.txt
 * definition, fills the fields from name=value pairs and initialises the handler. The checks cover
 * four things: max-rows is visible only while the show-faces checkbox is ticked, both on open and
 * after each click; save stores "" for max-rows when it is hidden; and the handler's group calls
 * match their keys.
 */
package com.fendenor.widgets.social.facebook;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.acquire.intelligentforms.ide.WidgetDialog;

import javax.swing.AbstractButton;
import javax.swing.JTextField;

import org.junit.Test;

public class FacebookDialogHandlerTest {

	/**
	 * Classpath resource that lists the dialog's fields and names its handler class.
	 */
	private static final String DIALOG = "facebook-dialog.txt";

	/**
	 * Reads the component's own visibility flag, which stays true until something hides it, even
	 * though no window is on screen.
	 */
	private static boolean maxRowsShown(WidgetDialog widget) {
		return widget.getFields().get("max-rows").isVisible();
	}

	@Test
	public void openShowsMaxRowsOnlyWhenShowFacesIsY() throws Exception {
		assertTrue(maxRowsShown(WidgetDialog.load(DIALOG, "show-faces=Y", "max-rows=3")));
		// With no values, show-faces is never set and starts unticked, so max-rows must be hidden
		// at initialisation.
		assertFalse(maxRowsShown(WidgetDialog.load(DIALOG)));
	}

	@Test
	public void tickingShowFacesShowsAndHidesMaxRows() throws Exception {
		WidgetDialog widget = WidgetDialog.load(DIALOG, "show-faces=Y");
		AbstractButton showFaces = (AbstractButton) widget.getFields().get("show-faces");
		// doClick fires the handler, which load registered as ActionListener on the checkbox; the
		// first click unticks, the second ticks again.
		showFaces.doClick();
		assertFalse(maxRowsShown(widget));
		showFaces.doClick();
		assertTrue(maxRowsShown(widget));
	}

	@Test
	public void saveBlanksMaxRowsOnlyWhenHidden() throws Exception {
		WidgetDialog widget = WidgetDialog.load(DIALOG, "show-faces=Y", "max-rows=5");
		assertTrue(widget.save());
		assertEquals("5", widget.getAttributes().get("max-rows"));
		((AbstractButton) widget.getFields().get("show-faces")).doClick();
		assertTrue(widget.save());
		// Once hidden, max-rows saves as "" rather than its text "5", and the text field itself is
		// emptied.
		assertEquals("", widget.getAttributes().get("max-rows"));
		assertEquals("", ((JTextField) widget.getFields().get("max-rows")).getText());
	}

	@Test
	public void groupCallsMatchTheirKeysAsDocumented() throws Exception {
		WidgetDialog widget = WidgetDialog.load(DIALOG, "show-faces=Y");
		FacebookDialogHandler handler = (FacebookDialogHandler) widget.getHandler();
		// The differently cased keys leave max-rows shown; only the exact lower-case key hides it,
		// and showAllDataFields with another key and true shows it again.
		handler.showDataFields("Show-Faces", false);
		handler.showAllDataFields("SHOW-FACES", false);
		assertTrue(maxRowsShown(widget));
		handler.showDataFields("show-faces", false);
		assertFalse(maxRowsShown(widget));
		handler.showAllDataFields("other", true);
		assertTrue(maxRowsShown(widget));
	}
}
