/*
 * Builds the main window of a desktop submission checker as an abstract base. The window has a
 * file-name row with Select File and Validate buttons, tabs for the submission text, XML response,
 * results and help, a find and line-number bar, menus, and a status bar with a progress bar. The
 * constructor runs a fixed sequence that calls subclass hooks before and after the shared layout
 * is built. Components are wired as property-change listeners on a shared file loader, validator
 * state and result holder, so loading a file, starting or stopping validation, or receiving a
 * response updates buttons, menus, tabs and status text.
 */
package com.jallevel.hmrc.dtc.app;

import com.jallevel.hmrc.dtc.controller.DisableActionDuringValidation;
import com.jallevel.hmrc.dtc.controller.IfActionEnabled;
import com.jallevel.hmrc.dtc.controller.SelectFileListener;
import com.jallevel.hmrc.dtc.controller.TabSaveAction;
import com.jallevel.hmrc.dtc.controller.ValidateActionListener;
import com.jallevel.hmrc.dtc.controller.ValidationActionListenerUpdater;
import com.jallevel.hmrc.dtc.model.SubmissionFileLoader;
import com.jallevel.hmrc.dtc.model.ValidationResultHolder;
import com.jallevel.hmrc.dtc.model.ValidatorState;
import com.jallevel.hmrc.dtc.search.IncrementalSearch;
import com.jallevel.hmrc.dtc.search.LineNumberActionListener;
import com.jallevel.hmrc.dtc.search.LineNumberFieldUpdater;
import com.jallevel.hmrc.dtc.view.ProgressBarReceiver;
import com.jallevel.hmrc.dtc.view.TextComponentDocumentUpdater;
import com.jallevel.hmrc.dtc.view.TextComponentTextUpdater;
import com.jallevel.hmrc.dtc.view.TextFieldEditableUpdater;
import com.jallevel.hmrc.dtc.view.ValidationButtonUpdater;
import com.jallevel.hmrc.dtc.view.ValidationMenuUpdater;
import com.jallevel.hmrc.dtc.view.editor.UpdateEditorOnTooLarge;
import com.jallevel.hmrc.dtc.view.status.UpdateStatusOnSubmissionLoad;
import com.jallevel.hmrc.dtc.view.status.UpdateStatusOnValdiationStartStop;
import com.jallevel.hmrc.dtc.view.status.UpdateStatusOnValidationCancelled;
import com.jallevel.hmrc.dtc.view.tabs.ActionBuffer;
import com.jallevel.hmrc.dtc.view.tabs.SelectResponseOnValidationComplete;
import com.jallevel.hmrc.dtc.view.tabs.SelectSubmissionOnValidationStarted;
import com.jallevel.hmrc.dtc.view.tabs.TabManager;
import com.swtdesigner.SwingResourceManager;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.FlowLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.io.File;
import java.io.InputStream;
import java.text.NumberFormat;
import java.util.Iterator;
import java.util.List;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JEditorPane;
import javax.swing.JFormattedTextField;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JScrollPane;
import javax.swing.JSeparator;
import javax.swing.JTabbedPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.KeyStroke;
import javax.swing.SwingConstants;
import javax.swing.UIManager;
import javax.swing.UnsupportedLookAndFeelException;
import javax.swing.border.BevelBorder;
import javax.swing.border.EtchedBorder;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.text.Document;

/**
 * Subclasses supply the controller and validate-listener classes, the application name and
 * versions, extra menus and status bar items, and validator preparation. Fields that subclasses
 * fill in, such as aboutBox and modeStatus, must be set in createAppSpecificComponents or
 * appSpecificInit before anything here reads them.
 */
public abstract class DesktopCheckerApp {
	
	private JFormattedTextField lineNumberField;

	private JTextField searchField;

    protected JEditorPane helpText;

	/**
	 * Not assigned in this class; getModeStatus returns whatever a subclass stores here.
	 */
	protected JLabel modeStatus;

	protected ButtonGroup taxYearMenuButtonGroup = new ButtonGroup();

	private JTabbedPane tabbedPane;
	
	private JLabel statusMessage;
	
	protected JFrame applicationFrame;
	
	/**
	 * Horizontal strip in the bottom-right of the status bar: subclass items come first, then a
	 * separator and the progress bar.
	 */
	protected JPanel statusBarPanel = new JPanel();
	/**
	 * Read-only, word-wrapped text shown in the Results tab; it is protected so subclasses can
	 * write results into it.
	 */
	protected JTextArea resultTextArea = new JTextArea();
	/**
	 * Holds the file name to load and the submission Document; the file field, editor, search and
	 * status label all listen to its properties.
	 */
	private final SubmissionFileLoader submissionFileLoader = new SubmissionFileLoader();
	
	/**
	 * Fires "validatorRunning" and "interrupted" changes that drive button, menu, tab and status
	 * updates.
	 */
	private final ValidatorState validatorState = new ValidatorState(); 
	/**
	 * Receives the validation response; the XML Response text area and the status label listen to
	 * it.
	 */
	protected final ValidationResultHolder validationResultHolder = new ValidationResultHolder();
	private final DesktopCheckerController theController;
	protected final ValidateActionListener validateActionListener;
	/**
	 * Created in initialize once the frame exists, and before setupFileMenu, which wraps it in the
	 * Open menu item.
	 */
	private SelectFileListener selectFileListener = null;
	/**
	 * Never created here, yet setupAboutBox dereferences it during construction, so a subclass
	 * hook must assign it first.
	 */
	protected AboutBox aboutBox;
    /**
     * Panel names used as keys when registering and selecting tabs through TabManager.
     */
    public static final String RESULTS_PANEL_NAME = "results";
    public static final String RESPONSE_PANEL_NAME = "response";
    public static final String SUBMISSION_PANEL_NAME = "submission";
    public static final String HELP_PANEL_NAME = "help";
    /**
     * Created inside setupFileMenu together with the Save item's ActionBuffer, so nothing may use
     * it before initialize has added the File menu.
     */
    private TabManager tabManager;
    private JMenuItem validateMenuItem;
	/**
	 * Top row of the frame, laid out on the X axis; protected so subclasses can add their own
	 * controls to it.
	 */
	protected final JPanel interactionPanel = new JPanel();

    static {
        try {
            UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }


	/**
	 * Both class arguments are instantiated by reflection, so each needs an accessible no-argument
	 * constructor; failures surface as the declared checked exceptions. The order matters.
	 * createAppSpecificComponents runs before initialize so subclass components exist when the
	 * layout and menus are built. setupValidatorState needs statusMessage, the validate menu item
	 * and tabManager, which initialize creates. appSpecificInit and setupAboutBox run last, and
	 * the Help tab is shown first.
	 */
	public DesktopCheckerApp(Class controllerClass, Class validateActionListenerClass) throws UnsupportedLookAndFeelException,
			ClassNotFoundException, InstantiationException, IllegalAccessException {
		
		// The controller gets a back-reference to this window before anything else is built, so it
		// can reach the app from the start.
		theController = (DesktopCheckerController) controllerClass.newInstance();
		getTheController().setTheApp(this);
		validateActionListener = new ValidateActionListener(validateActionListenerClass, getTheController(), submissionFileLoader, validationResultHolder, validatorState);
		createAppSpecificComponents();
        initialize();
        setupValidatorState();
        appSpecificInit();
        setupAboutBox();
    	tabManager.selectTab(HELP_PANEL_NAME);
	}
	
	protected abstract void createAppSpecificComponents();

	protected abstract void appSpecificInit();

	/**
	 * Copies both version strings from the subclass into the about box; aboutBox must already be
	 * non-null.
	 */
	private void setupAboutBox() {
		aboutBox.setDesktopCheckerVersion(getDesktopCheckerVersion());
		aboutBox.setBusinessRulesVersion(getBusinessRulesVersion());
	}

	/**
	 * Registers every "validatorRunning" listener that needs objects built in initialize: the
	 * validate action, its menu item, the file-select action, tab switching to Submission on start
	 * and Response on completion, and the status message. The validate action then starts disabled
	 * until a file or text is present. Last, the subclass prepares the validator.
	 */
	private void setupValidatorState() {
		validatorState.addPropertyChangeListener("validatorRunning", new ValidationActionListenerUpdater(getValidateActionListener()));
		validatorState.addPropertyChangeListener("validatorRunning", new ValidationMenuUpdater(getValidateMenuItem()));
		validatorState.addPropertyChangeListener("validatorRunning", new DisableActionDuringValidation(getSelectFileListener()));
		validatorState.addPropertyChangeListener("validatorRunning", new SelectResponseOnValidationComplete(getTabManager()));
		validatorState.addPropertyChangeListener("validatorRunning", new SelectSubmissionOnValidationStarted(getTabManager()));
		validatorState.addPropertyChangeListener("validatorRunning", new UpdateStatusOnValdiationStartStop(statusMessage, validationResultHolder));
		validateActionListener.setEnabled(false);
		preParseToPrepareValidator();
	}

	protected abstract void preParseToPrepareValidator();

	protected abstract String getApplicationName();

	/**
	 * This method initializes applicationFrame and populates all the components. 
	 */
	private void initialize() {
		applicationFrame = new JFrame();
		applicationFrame.setName("applicationFrame");
		// getDesktopCheckerVersion is called while the frame is still being built, so subclasses
		// must answer it without relying on later initialization.
		applicationFrame.setTitle(getApplicationName() + " - " + getDesktopCheckerVersion());
		applicationFrame.getContentPane().setLayout(new BorderLayout());
		applicationFrame.setBounds(25, 25, 670, 550);
		applicationFrame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		// Must be created before setupFileMenu below, which passes it to the "Open and
		// Validate..." menu item.
		selectFileListener = new SelectFileListener(applicationFrame, submissionFileLoader, validateActionListener);

		JMenuBar menuBar = new JMenuBar();
		applicationFrame.setJMenuBar(menuBar);
		// Menu bar order is File, then each subclass menu in list order, then Window, Help and the
		// about icon. setupFileMenu also creates tabManager.
		menuBar.add(setupFileMenu());
		List menusToAdd = setupAppSpecificMenus();
        for (Iterator iter = menusToAdd.iterator(); iter.hasNext();) {
            // The hook returns a raw List, and each element is cast to JMenu, so any other element
            // type fails here with ClassCastException.
            JMenu menuToAdd = (JMenu) iter.next();
			menuBar.add(menuToAdd);
		}
		menuBar.add(setupWindowMenu());
		menuBar.add(setupHelpMenu());
		menuBar.add(setupAboutButton());

		
		interactionPanel.setLayout(new BoxLayout(interactionPanel, BoxLayout.X_AXIS));
		applicationFrame.getContentPane().add(interactionPanel, BorderLayout.NORTH);
		
		// Despite its name, this panel is placed at the bottom of the frame and only holds the
		// status panel.
		final JPanel applicationHeader = new JPanel();
		applicationHeader.setLayout(new BorderLayout());
		
		interactionPanel.add(Box.createHorizontalStrut(5));

		final JLabel fileNameLabel = new JLabel();
		interactionPanel.add(fileNameLabel);
		fileNameLabel.setText("File Name: ");

		final JTextField fileNameField = new JTextField();
		// Pressing Enter in the field runs validation through IfActionEnabled, which wraps the
		// validate action.
		fileNameField.addActionListener(new IfActionEnabled(validateActionListener));
		
		fileNameField.addKeyListener(new KeyAdapter() {

			// On every key release the typed text is pushed to the loader, and Validate is enabled
			// only if that path names an existing, readable, regular file. For example, typing a
			// directory name or a path to a missing file leaves Validate disabled.
			public void keyReleased(KeyEvent e) {
				final String fileNameInput = fileNameField.getText();
				submissionFileLoader.setFileNameToLoad(fileNameInput);
				File fileForInput = new File(fileNameInput);
				if(fileForInput.exists() && fileForInput.isFile() && fileForInput.canRead()) {
					validateActionListener.setEnabled(true);
				} else {
					validateActionListener.setEnabled(false);
				}
			}
		});
		// Keeps the field in step with the loader when the file name changes elsewhere, for
		// example after picking a file with Select File.
		submissionFileLoader.addPropertyChangeListener("fileNameToLoad", new TextComponentTextUpdater(fileNameField, "fileNameToLoad"));

		// Lets the field's editable state follow "validatorRunning".
		validatorState.addPropertyChangeListener("validatorRunning", new TextFieldEditableUpdater(fileNameField));
		interactionPanel.add(fileNameField);

        final JButton selectFileButton = new JButton(selectFileListener);
		selectFileButton.setToolTipText("Select the file to validate. Validation will be started immediately after the file is selected.");
		selectFileButton.setText("Select File");
		interactionPanel.add(selectFileButton);
		
        final JButton validationButton = new JButton(validateActionListener);
		validationButton.setToolTipText("Start validating the submission.");
		validationButton.setText("Validate");
		interactionPanel.add(validationButton);
		validatorState.addPropertyChangeListener("validatorRunning", new ValidationButtonUpdater(validationButton));

		tabbedPane = new JTabbedPane();
		applicationFrame.getContentPane().add(tabbedPane);
		// The tab pane is handed to TabManager here, after the File menu created it, so the later
		// manageTab and selectTab calls can find tabs by panel name.
		tabManager.setTabPane(tabbedPane);

		setupSubmissionEditor();

		final JPanel responsePanel = new JPanel();
		responsePanel.setName(RESPONSE_PANEL_NAME);
		responsePanel.setLayout(new BorderLayout());
		tabbedPane.addTab("XML Response", null, responsePanel, "Display the validation response XML.");

		final JScrollPane responseScrollPane = new JScrollPane();
		responsePanel.add(responseScrollPane);

		final JTextArea responseTextArea = new JTextArea();
		// Light grey background marks the response as read-only output.
		responseTextArea.setBackground(new Color(240, 240, 240));
		responseTextArea.setName(RESPONSE_PANEL_NAME);
		responseScrollPane.setViewportView(responseTextArea);
		responseTextArea.setEditable(false);
        // Registered without a property name, so this updater sees every property the holder fires
        // and is keyed on "response".
        validationResultHolder.addPropertyChangeListener(new TextComponentTextUpdater(responseTextArea, "response"));
        TabSaveAction responseSaveAction = new TabSaveAction(applicationFrame, submissionFileLoader, responseTextArea, "response", "");
        // Pairs the response panel with its save action, so the "Save contents of current tab..."
        // item can act on it when this tab is selected.
        tabManager.manageTab(RESPONSE_PANEL_NAME, responsePanel, responseSaveAction);

		final JPanel resultsPanel = new JPanel();
		resultsPanel.setName("results");
		resultsPanel.setLayout(new BorderLayout());
		tabbedPane.addTab("Results", null, resultsPanel, "Display validation results.");
		// TabManager reacts to tab selection changes; tabs added later, such as Help, still raise
		// these events because the listener is on the pane.
		tabbedPane.addChangeListener(tabManager);

		JScrollPane resultsScrollPane = new JScrollPane();
		resultsPanel.add(resultsScrollPane);

		resultTextArea.setLineWrap(true);
		resultTextArea.setWrapStyleWord(true);
        resultTextArea.setName(RESULTS_PANEL_NAME);
		resultsScrollPane.setViewportView(resultTextArea);
		resultTextArea.setEditable(false);
        TabSaveAction resultsSaveAction = new TabSaveAction(applicationFrame, submissionFileLoader, resultTextArea, "result", "txt");
        tabManager.manageTab(RESULTS_PANEL_NAME, resultsPanel, resultsSaveAction);

		final JPanel helpPanel = new JPanel();
		helpPanel.setName(HELP_PANEL_NAME);
		helpPanel.setLayout(new BorderLayout());
		tabbedPane.addTab("Help", null, helpPanel, "Display help information");

		JScrollPane helpScrollPane = new JScrollPane();
		helpPanel.add(helpScrollPane);

        helpText = new JEditorPane();
        helpText.setContentType("text/html");
		helpText.setEditable(false);
        // Loads the help HTML before the pane is placed in its scroll pane.
        setHelpText();
        helpScrollPane.setViewportView(helpText);

        // Registered without a save action, so the Help tab has nothing to save.
        tabManager.manageTab(HELP_PANEL_NAME, helpPanel);

		JPanel statusPanel = new JPanel();
		statusPanel.setLayout(new BorderLayout());
		statusPanel.setBorder(new BevelBorder(BevelBorder.LOWERED));
		applicationHeader.add(statusPanel, BorderLayout.SOUTH);
		applicationFrame.getContentPane().add(applicationHeader, BorderLayout.SOUTH);

		statusMessage = new JLabel();
		statusMessage.setFocusable(false);
		statusMessage.setText("Please select a file to validate.");
		statusPanel.add(statusMessage, BorderLayout.CENTER);
		// Receives all loader property changes, so the status text follows file loading.
		submissionFileLoader.addPropertyChangeListener(new UpdateStatusOnSubmissionLoad(statusMessage));
		validatorState.addPropertyChangeListener("interrupted", new UpdateStatusOnValidationCancelled(statusMessage));
		
		statusBarPanel.setLayout(new BoxLayout(statusBarPanel, BoxLayout.X_AXIS));
		statusPanel.add(statusBarPanel, BorderLayout.EAST);
		// Subclass status items are added before the separator and progress bar, so with the
		// X-axis BoxLayout they appear to the left of them.
		addAppSpecificStatusBar();

		statusBarPanel.add(Box.createHorizontalStrut(5));

		JSeparator statusSeparator = new JSeparator();
		statusSeparator.setOrientation(SwingConstants.VERTICAL);
		statusBarPanel.add(statusSeparator);

		final JProgressBar progressBar = new JProgressBar();
		progressBar.setFocusable(false);
		statusBarPanel.add(progressBar);
		
		// Validation progress is reported to this bar through the validate action.
		validateActionListener.setProgressReceiver(new ProgressBarReceiver(progressBar));
	}

	protected abstract void addAppSpecificStatusBar();

	/**
	 * Builds the editable Submission tab. The text area's Document is the submission that the
	 * loader and validator read. The loader can also swap in a new Document, which
	 * TextComponentDocumentUpdater installs in the area.
	 */
	private void setupSubmissionEditor() {
		final JPanel submissionPanel = new JPanel();
		submissionPanel.setName(SUBMISSION_PANEL_NAME);
		tabbedPane.addTab("Submission", null, submissionPanel, "Display the input file.");
		submissionPanel.setLayout(new BorderLayout());

		JScrollPane submissionScrollPane = new JScrollPane();
		submissionPanel.add(submissionScrollPane);

		final JTextArea submissionTextArea = new JTextArea();
		submissionTextArea.setTabSize(4);
		submissionTextArea.setName(SUBMISSION_PANEL_NAME);
		submissionScrollPane.setViewportView(submissionTextArea);

		// Each insert, remove or attribute change re-checks the document length. Any text, even
		// one character, marks a submission as found and enables Validate; an empty document
		// disables it. This listener is on the current Document only.
		submissionTextArea.getDocument().addDocumentListener(new DocumentListener(){

			public void changedUpdate(DocumentEvent e) {
				check(e);
				
			}
			private void check(DocumentEvent e) {
				final Document submissionDocument = e.getDocument();
				if(submissionDocument.getLength() > 0) {
					submissionFileLoader.setSubmissionFound(true);
					validateActionListener.setEnabled(true);
				} else {
					submissionFileLoader.setSubmissionFound(false);
					validateActionListener.setEnabled(false);
				}
			}

			public void insertUpdate(DocumentEvent e) {
				check(e);
			}

			public void removeUpdate(DocumentEvent e) {
				check(e);
			}
			
		});
		// Hands the editor's Document to the loader so typed or pasted text can be validated
		// without a file.
		submissionFileLoader.setSubmissionDocument(submissionTextArea.getDocument());
		
        TabSaveAction submissionSaveAction = new TabSaveAction(applicationFrame, submissionFileLoader, submissionTextArea, "", "");
        tabManager.manageTab(SUBMISSION_PANEL_NAME, submissionPanel, submissionSaveAction);
		// The Submission tab's save action is disabled while validation runs.
		validatorState.addPropertyChangeListener("validatorRunning", new DisableActionDuringValidation(submissionSaveAction));

		submissionFileLoader.addPropertyChangeListener("submissionDocument", new TextComponentDocumentUpdater(submissionTextArea, "submissionDocument"));
		// When the loader reports a file too large to load, the editor is updated through
		// UpdateEditorOnTooLarge.
		submissionFileLoader.addPropertyChangeListener("fileTooLargeToLoad", new UpdateEditorOnTooLarge(submissionTextArea));
		
		setupNavigationPanel(submissionPanel, submissionTextArea);

	}

	/**
	 * Adds the Find and Line bar under the submission editor. Search runs incrementally on every
	 * edit of the search field and again on Enter. The line field jumps to a line on Enter, and it
	 * follows the caret as it moves.
	 */
	private void setupNavigationPanel(final JPanel submissionPanel, final JTextArea submissionTextArea) {
		// Search related
		final IncrementalSearch incrementalSearch = new IncrementalSearch(submissionTextArea, getTheController());
		JPanel searchControlPanel = new JPanel();
		searchControlPanel.setBorder(new EtchedBorder(EtchedBorder.LOWERED));
		searchControlPanel.setLayout(new BoxLayout(searchControlPanel, BoxLayout.X_AXIS));		
		submissionPanel.add(searchControlPanel, BorderLayout.SOUTH);
		
		searchControlPanel.add(Box.createHorizontalStrut(5));
		
		JPanel findLabelPanel = new JPanel();
		findLabelPanel.setLayout(new BorderLayout());
		searchControlPanel.add(findLabelPanel);
		
		JLabel searchLabel = new JLabel();
		findLabelPanel.add(searchLabel, BorderLayout.WEST);
		searchLabel.setText("Find: ");
		
		JPanel searchBoxHolder = new JPanel();
        FlowLayout searchBoxFlowLayout = new FlowLayout();
        searchBoxFlowLayout.setAlignment(FlowLayout.LEFT);
        searchBoxFlowLayout.setHgap(0);
		searchBoxHolder.setLayout(searchBoxFlowLayout);
        findLabelPanel.add(searchBoxHolder);
  		searchField = new JTextField();
        searchBoxHolder.add(searchField);
        // 125 columns makes a wide preferred size; the left-aligned FlowLayout with no horizontal
        // gap keeps the field flush against the label.
        searchField.setColumns(125);
        searchField.getDocument().addDocumentListener(incrementalSearch);
        searchField.addActionListener(incrementalSearch);
		
		final JCheckBox searchCaseCheckbox = new JCheckBox();
		searchCaseCheckbox.addActionListener(new ActionListener(){

			// Changing case sensitivity reruns the search over the current search text. Focus then
			// returns to the search field so typing can continue.
			public void actionPerformed(ActionEvent e) {
				incrementalSearch.setCaseSensitive(searchCaseCheckbox.isSelected());
				incrementalSearch.runNewSearch(searchField.getDocument());
				searchField.grabFocus();
			}
			
		});
		findLabelPanel.add(searchCaseCheckbox, BorderLayout.EAST);
		searchCaseCheckbox.setText("Case sensitive");
		// Seeds the search with the checkbox's initial state so it matches before the first click.
		incrementalSearch.setCaseSensitive(searchCaseCheckbox.isSelected());
		
		// The search is told when the loader replaces the submission Document, so it can follow
		// the new text.
		submissionFileLoader.addPropertyChangeListener("submissionDocument", incrementalSearch);

		JSeparator navSeparator = new JSeparator();
		navSeparator.setOpaque(true);
        navSeparator.setOrientation(SwingConstants.VERTICAL);
        searchControlPanel.add(navSeparator);

		searchControlPanel.add(Box.createHorizontalStrut(5));

		JPanel navPanel = new JPanel();
		searchControlPanel.add(navPanel);
		navPanel.setLayout(new BorderLayout());
		JLabel navLabel = new JLabel();
		navPanel.add(navLabel, BorderLayout.WEST);
		navLabel.setText("Line:");

		JPanel lineNumberPanel = new JPanel();
        FlowLayout lineNumberFlowLayout = new FlowLayout();
		lineNumberFlowLayout.setAlignment(FlowLayout.LEFT);
		lineNumberPanel.setLayout(lineNumberFlowLayout);
		navPanel.add(lineNumberPanel);

        // Parses input with the default locale's NumberFormat, so grouping separators such as
        // "1,234" are accepted.
        lineNumberField = new JFormattedTextField(NumberFormat.getInstance());
        lineNumberPanel.add(lineNumberField);
        lineNumberField.addActionListener(new LineNumberActionListener(submissionTextArea));
        // Four columns is enough width for line numbers up to 9999.
        lineNumberField.setColumns(4);
		// Caret moves in the editor update the field, so it shows the current line.
		submissionTextArea.addCaretListener(new LineNumberFieldUpdater(lineNumberField));
		searchControlPanel.add(Box.createHorizontalStrut(5));
	}

	/**
	 * Builds a flat, borderless, unfocusable icon button that opens the about box. It sits at the
	 * right of a panel that is the last item on the menu bar. The icon is a classpath resource
	 * resolved against DesktopCheckerApp.class, so it is found whatever the subclass's package is.
	 */
	private JPanel setupAboutButton() {
		JPanel aboutPanel = new JPanel();
		aboutPanel.setLayout(new BorderLayout());
		
		final JButton aboutButton = new JButton();
		aboutButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				aboutBox.show();
			}
		});
		aboutButton.setBorderPainted(false);
		aboutButton.setOpaque(false);
		aboutButton.setMargin(new Insets(0, 0, 0, 0));
		aboutButton.setIconTextGap(0);
		aboutButton.setFocusable(false);
		aboutButton.setDefaultCapable(false);
		aboutButton.setContentAreaFilled(false);
		aboutButton.setIcon(SwingResourceManager.getIcon(DesktopCheckerApp.class, "/resources/micro-dots.png"));
		aboutPanel.add(aboutButton, BorderLayout.EAST);
		return aboutPanel;
	}

	/**
	 * This method initializes the help menu in the menubar.
	 *
	 * @return javax.swing.JMenu
	 */
	private JMenu setupHelpMenu() {
		// The Help menu has Ctrl+H to show the Help tab and an About item that opens the same box
		// as the icon button.
		JMenu helpMenu = new JMenu();
		helpMenu.setMnemonic(KeyEvent.VK_H);
		helpMenu.setText("Help");
		JMenuItem displayHelpItem = new JMenuItem();
		displayHelpItem.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
		    	tabManager.selectTab(HELP_PANEL_NAME);
			}
		});
		displayHelpItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_H, KeyEvent.CTRL_MASK));
		displayHelpItem.setText("Show Help");
		helpMenu.add(displayHelpItem);
		helpMenu.addSeparator();
		JMenuItem aboutItem = new JMenuItem();
		aboutItem.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				aboutBox.show();
			}
		});
		aboutItem.setMnemonic(KeyEvent.VK_A);
		aboutItem.setText("About...");
		helpMenu.add(aboutItem);
		return helpMenu;
	}

	/**
	 * This method initializes the file menu in the menubar.
	 *
	 * @return javax.swing.JMenu
	 */
	private JMenu setupFileMenu() {
		JMenu fileMenu = new JMenu();
		fileMenu.setMnemonic(KeyEvent.VK_F);
		fileMenu.setText("File");
		JMenuItem validateItem = new JMenuItem(selectFileListener);
		validateItem.setMnemonic(KeyEvent.VK_O);
		validateItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_O, KeyEvent.CTRL_MASK));
		validateItem.setText("Open and Validate...");
		fileMenu.add(validateItem);
		// Kept in a field so setupValidatorState can attach ValidationMenuUpdater to it;
		// Ctrl+Space runs validation.
		validateMenuItem = new JMenuItem(validateActionListener);
		validateMenuItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_SPACE, KeyEvent.CTRL_MASK));
		validateMenuItem.setText("Validate");
		fileMenu.add(validateMenuItem);
		fileMenu.addSeparator();
		ActionBuffer selectedTabSaveActionBuffer = new ActionBuffer();
        final JMenuItem saveFileItem = new JMenuItem(selectedTabSaveActionBuffer);
		saveFileItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_S, KeyEvent.CTRL_MASK));
		saveFileItem.setText("Save contents of current tab...");
		fileMenu.add(saveFileItem);
		tabManager = new TabManager(selectedTabSaveActionBuffer);
		fileMenu.addSeparator();
		
		JMenuItem exitItem = new JMenuItem();
		exitItem.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				// Ends the JVM with status 0, the same result as closing the frame under
				// EXIT_ON_CLOSE.
				System.exit(0);
			}
		});

		exitItem.setText("Exit");
		exitItem.setMnemonic(KeyEvent.VK_X);
		fileMenu.add(exitItem);
		return fileMenu;
	}

    /**
     * This method initializes the window menu in the menubar.
     *
     * @return javax.swing.JMenu
     */
    private JMenu setupWindowMenu() {
        JMenu windowMenu = new JMenu();
        windowMenu.setMnemonic(KeyEvent.VK_W);
        windowMenu.setText("Window");
        JMenuItem displaySubmissionTab = new JMenuItem();
		windowMenu.add(displaySubmissionTab);
        displaySubmissionTab.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
            	tabManager.selectTab(SUBMISSION_PANEL_NAME);
            }
        });
        displaySubmissionTab.setText("Show Submission tab");
        displaySubmissionTab.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_U, KeyEvent.CTRL_MASK));
        displaySubmissionTab.setMnemonic(KeyEvent.VK_I);
        JMenuItem displayResponseTab = new JMenuItem();
        displayResponseTab.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
            	tabManager.selectTab(RESPONSE_PANEL_NAME);
			}
		});
        displayResponseTab.setText("Show XML Response tab");
        displayResponseTab.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_M, KeyEvent.CTRL_MASK));
        displayResponseTab.setMnemonic(KeyEvent.VK_R);
        windowMenu.add(displayResponseTab);
        JMenuItem displayResultsTab = new JMenuItem();
        displayResultsTab.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
            	getTabManager().selectTab(RESULTS_PANEL_NAME);
            }
        });
        displayResultsTab.setText("Show Results tab");
        displayResultsTab.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_R, KeyEvent.CTRL_MASK));
        displayResultsTab.setMnemonic(KeyEvent.VK_D);
        windowMenu.add(displayResultsTab);

        return windowMenu;
    }
	
	
	/**
	 * Builds an Edit menu with Ctrl+L Goto Line and Ctrl+F Find items; no action listeners are
	 * attached to them in this method.
	 */
	protected JMenu setupEditMenu() {
		JMenu editMenu = new JMenu();
		editMenu.setMnemonic(KeyEvent.VK_E);
		editMenu.setText("Edit");
		JMenuItem gotoLineItem = new JMenuItem();
		gotoLineItem.setMnemonic(KeyEvent.VK_L);
		gotoLineItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_L, KeyEvent.CTRL_MASK));
		gotoLineItem.setText("Goto Line...");
		editMenu.add(gotoLineItem);
		JMenuItem findItem = new JMenuItem();
		findItem.setMnemonic(KeyEvent.VK_F);
		findItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_F, KeyEvent.CTRL_MASK));
		findItem.setText("Find...");
		editMenu.add(findItem);
		return editMenu;
	}
	
	protected abstract List setupAppSpecificMenus();

	/**
	 * Package-private, so only classes in this package can reach the frame.
	 */
	JFrame getApplicationFrame() {
		return applicationFrame;
	}

	protected JTabbedPane getTabbedPane() {
		return tabbedPane;
	}

	protected JLabel getStatusMessageField() {
		return statusMessage;
	}
	
	private ValidateActionListener getValidateActionListener() {
		return validateActionListener;
	}

	public abstract String getDesktopCheckerVersion();
	
	public abstract String getBusinessRulesVersion();

	public JLabel getModeStatus() {
		return modeStatus;
	}

	public SelectFileListener getSelectFileListener() {
		return selectFileListener;
	}

	public JMenuItem getValidateMenuItem() {
		return validateMenuItem;
	}

	private TabManager getTabManager() {
		return tabManager;
	}

	protected DesktopCheckerController getTheController() {
		return theController;
	}

	protected AboutBox getAboutBox() {
		return aboutBox;
	}

    /**
     * The help page is read as a classpath resource named help.html next to the runtime subclass,
     * because getClass() returns the concrete class. Any exception, including a missing resource,
     * replaces the help with a fallback message; the HTML entities in it show as angle brackets in
     * the HTML pane. Subclasses may override this to supply their own help.
     */
    protected void setHelpText() {
        try{
        	InputStream inputStream = getClass().getResourceAsStream("help.html");
            try {
                helpText.read(inputStream, null);
            } finally {
                // Closing in finally releases the stream even when read fails.
                inputStream.close();
            }
        } catch(Exception e) {
            helpText.setText("&lt;could not load help text&gt;");
        }
    }

}
