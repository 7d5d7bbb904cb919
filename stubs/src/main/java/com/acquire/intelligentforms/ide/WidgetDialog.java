package com.acquire.intelligentforms.ide;

import com.acquire.intelligentforms.ContextObject;
import com.acquire.intelligentforms.IGenericDialogHandler;
import com.acquire.intelligentforms.IGenericDialogSpec;
import com.acquire.intelligentforms.ide.dialoghandlers.GenericDialogHelper;
import com.acquire.util.FocusCheckbox;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.event.ActionListener;
import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.swing.AbstractButton;
import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTextField;
import javax.swing.WindowConstants;

/**
 * Stand-in for the form-design IDE: a widget's settings dialog, its spec, and the start that does
 * the IDE's part. A dialog definition on the classpath has a line per field in dialog order,
 * "checkbox name", "text name" or "radio name label,label,...", and a line "handler class".
 */
public class WidgetDialog implements IGenericDialogSpec {

	private final Map<String, String> m_attributes = new LinkedHashMap<String, String>();
	private final Map<String, JComponent> m_fields = new LinkedHashMap<String, JComponent>();
	private final JPanel m_dialog = new JPanel();
	private final ContextObject m_context = new ContextObject();
	private IGenericDialogHandler m_handler;

	/**
	 * Builds the fields of the named definition, fills them from "name=value" pairs (a widget
	 * being edited), creates the handler, registers it as the ActionListener of every checkbox and
	 * radio button, and initialises it.
	 */
	public static WidgetDialog load(String p_definition, String... p_values) throws Exception {
		WidgetDialog widget = new WidgetDialog();
		widget.m_dialog.setLayout(new BoxLayout(widget.m_dialog, BoxLayout.Y_AXIS));
		List<AbstractButton> buttons = new ArrayList<AbstractButton>();
		String handlerName = null;
		try (BufferedReader reader = new BufferedReader(new InputStreamReader(
				WidgetDialog.class.getClassLoader().getResourceAsStream(p_definition), StandardCharsets.UTF_8))) {
			for (String line = reader.readLine(); line != null; line = reader.readLine()) {
				String[] part = line.split(" ", 3);
				JComponent field;
				if (part[0].equals("handler")) {
					handlerName = part[1];
					continue;
				} else if (part[0].equals("checkbox")) {
					field = new FocusCheckbox(part[1]);
					buttons.add((AbstractButton) field);
				} else if (part[0].equals("text")) {
					field = new JTextField(20);
				} else {
					field = new JPanel();
					ButtonGroup group = new ButtonGroup();
					for (String label : part[2].split(",")) {
						JRadioButton button = new JRadioButton(label);
						group.add(button);
						field.add(button);
						buttons.add(button);
					}
				}
				if (!(field instanceof FocusCheckbox)) {
					field.setBorder(BorderFactory.createTitledBorder(part[1]));
				}
				field.setAlignmentX(Component.LEFT_ALIGNMENT);
				widget.m_fields.put(part[1], field);
				widget.m_dialog.add(field);
			}
		}
		for (String value : p_values) {
			String[] pair = value.split("=", 2);
			widget.setAttribute(pair[0], pair[1]);
			GenericDialogHelper.setFieldValue(widget.m_context, widget, pair[0], pair[1]);
		}
		widget.m_handler = (IGenericDialogHandler) Class.forName(handlerName).getDeclaredConstructor().newInstance();
		for (AbstractButton button : buttons) {
			button.addActionListener((ActionListener) widget.m_handler);
		}
		widget.m_handler.initialiseGenericDialog(widget.m_context, widget.m_dialog, widget);
		return widget;
	}

	/** The Save button: the handler's callOnSave. */
	public boolean save() {
		return m_handler.callOnSave(m_context, m_dialog, this);
	}

	public IGenericDialogHandler getHandler() {
		return m_handler;
	}

	@Override
	public void setAttribute(String p_name, String p_value) {
		m_attributes.put(p_name, p_value);
	}

	@Override
	public Map<String, String> getAttributes() {
		return m_attributes;
	}

	@Override
	public Map<String, JComponent> getFields() {
		return m_fields;
	}

	/**
	 * Opens the dialog of the definition named first, filled from the "name=value" arguments that
	 * follow. Save prints the saved attributes, one "name=value" a line, and closes.
	 */
	public static void main(String[] p_args) throws Exception {
		WidgetDialog widget = load(p_args[0], Arrays.copyOfRange(p_args, 1, p_args.length));
		JDialog window = new JDialog((JDialog) null, p_args[0]);
		window.setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
		JButton save = new JButton("Save");
		save.addActionListener(p_event -> {
			if (widget.save()) {
				widget.m_attributes.forEach((name, value) -> System.out.println(name + "=" + value));
				window.dispose();
			}
		});
		window.add(widget.m_dialog, BorderLayout.CENTER);
		window.add(save, BorderLayout.SOUTH);
		window.pack();
		window.setVisible(true);
	}
}
