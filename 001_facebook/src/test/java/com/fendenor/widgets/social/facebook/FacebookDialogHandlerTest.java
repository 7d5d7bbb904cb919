package com.fendenor.widgets.social.facebook;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.acquire.intelligentforms.ide.WidgetDialog;

import javax.swing.AbstractButton;

import org.junit.Test;

public class FacebookDialogHandlerTest {

	private static final String DIALOG = "facebook-dialog.txt";

	private static boolean maxRowsShown(WidgetDialog widget) {
		return widget.getFields().get("max-rows").isVisible();
	}

	@Test
	public void openShowsMaxRowsOnlyWhenShowFacesIsY() throws Exception {
		assertTrue(maxRowsShown(WidgetDialog.load(DIALOG, "show-faces=Y", "max-rows=3")));
		assertFalse(maxRowsShown(WidgetDialog.load(DIALOG)));
	}

	@Test
	public void tickingShowFacesShowsAndHidesMaxRows() throws Exception {
		WidgetDialog widget = WidgetDialog.load(DIALOG, "show-faces=Y");
		AbstractButton showFaces = (AbstractButton) widget.getFields().get("show-faces");
		showFaces.doClick();
		assertFalse(maxRowsShown(widget));
		showFaces.doClick();
		assertTrue(maxRowsShown(widget));
	}
}
