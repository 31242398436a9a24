/*
 * Keeps the chosen submission file name, loads that file once into a Swing text document when it
 * is under 10 MB, and hands out a reader and size for validation. The name, flag and document
 * setters fire property changes when their value changes, so views can follow the loader's state.
 * loadSubmission skips work when the requested name equals the one already loaded; larger files
 * are not read into memory and are later streamed straight from disk.
 */
package com.jallevel.hmrc.dtc.model;

import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.io.Reader;
import java.io.StringReader;

import javax.swing.text.BadLocationException;
import javax.swing.text.Document;
import javax.swing.text.PlainDocument;
import javax.swing.text.SimpleAttributeSet;

public class SubmissionFileLoader {
  public static final String FILE_TOO_LARGE_TO_LOAD = "fileTooLargeToLoad";
  public static final String ERROR_DURING_LOAD = "errorDuringLoad";
  public static final String SUBMISSION_FOUND = "submissionFound";
  /**
   * 10 * 1048576 is 10485760 bytes; because loadSubmission tests with a strict less-than, a file
   * of exactly that length counts as too large.
   */
  private static final int MAX_LOADABLE_FILE_SIZE = 10 * 1048576; // 10M
  private static final String CURRENTLY_LOADED_FILE_NAME = "currentlyLoadedFileName";
  public static final String FILE_NAME_TO_LOAD = "fileNameToLoad";
  public static final String SUBMISSION_DOCUMENT = "submissionDocument";
  private PropertyChangeSupport changeSupport = new PropertyChangeSupport(this);
  private String fileNameToLoad = "";
  private String currentlyLoadedFileName = "";
  private String saveSuffix = "";
  private String saveExtension = "";
  private Document submissionDocument;
  private boolean submissionFound = false;
  private boolean fileTooLargeToLoad = false;
  private boolean errorDuringLoad = false;

  public SubmissionFileLoader() {
	  
  }
  public String getFileNameToLoad() {
    return fileNameToLoad;
  }

  /**
   * A null name is stored as an empty string, and the event fires only when the stored name
   * differs from the previous one.
   */
  public void setFileNameToLoad(String fileNameToLoad) {
    String oldValue = this.fileNameToLoad;
    if(fileNameToLoad == null) {
      fileNameToLoad = "";
    }
    this.fileNameToLoad = fileNameToLoad;
    if(!oldValue.equals(fileNameToLoad)) {
      getChangeSupport().firePropertyChange(FILE_NAME_TO_LOAD, oldValue, fileNameToLoad);
    }
  }

  public String getSaveExtension() {
    return saveExtension;
  }

  public void setSaveExtension(String saveExtension) {
    this.saveExtension = saveExtension;
  }

  public String getSaveSuffix() {
    return saveSuffix;
  }

  public void setSaveSuffix(String saveSuffix) {
    this.saveSuffix = saveSuffix;
  }

  public boolean isSubmissionFound() {
    return submissionFound;
  }

  public void setSubmissionFound(boolean submissionFound) {
    boolean oldValue = this.submissionFound;
    if(oldValue != submissionFound) {
      this.submissionFound = submissionFound;
      getChangeSupport().firePropertyChange(SUBMISSION_FOUND, oldValue, submissionFound);
    }
  }

  public String getCurrentlyLoadedFileName() {
    return currentlyLoadedFileName;
  }

  public void setCurrentlyLoadedFileName(String currentlyLoadedFileName) {
    String oldValue = this.currentlyLoadedFileName;
    if(currentlyLoadedFileName == null) {
      currentlyLoadedFileName = "";
    }
    this.currentlyLoadedFileName = currentlyLoadedFileName;
    if(! currentlyLoadedFileName.equals(oldValue)) {
      getChangeSupport().firePropertyChange(CURRENTLY_LOADED_FILE_NAME, oldValue, currentlyLoadedFileName);
    }
  }

  public void addPropertyChangeListener(PropertyChangeListener listener) {
    getChangeSupport().addPropertyChangeListener(listener);
  }

  public void addPropertyChangeListener(String propertyName, PropertyChangeListener listener) {
    getChangeSupport().addPropertyChangeListener(propertyName, listener);
  }

  public void removePropertyChangeListener(PropertyChangeListener listener) {
    getChangeSupport().removePropertyChangeListener(listener);
  }

  public void removePropertyChangeListener(String propertyName, PropertyChangeListener listener) {
    getChangeSupport().removePropertyChangeListener(propertyName, listener);
  }


  /**
   * Returns true only when a new file was read into a document; it returns false when the name
   * equals the one already loaded, the file is missing or not a readable regular file, it is too
   * large, or the read failed.
   */
  public  boolean loadSubmission() {
	  boolean loaded = false;
	  if(!getFileNameToLoad().equals(getCurrentlyLoadedFileName())) {
	      File f = new File(getFileNameToLoad());
	      if(f.exists() && f.canRead() && f.isFile() ) {
	        setSubmissionFound(true);
	        // The name is recorded before the read, so a later call with the same name skips this
	        // block even when the read below fails.
	        setCurrentlyLoadedFileName(getFileNameToLoad());
	        // Example: a 2 MB file is read into a document; a 12 MB file only sets the too-large
	        // flag and keeps any earlier document.
	        if(f.length() < MAX_LOADABLE_FILE_SIZE) {
	          setFileTooLargeToLoad(false);
	          try {
	            setErrorDuringLoad(false);
	            Document document = loadFileIntoDocument(f);
	            setSubmissionDocument(document);
	            loaded = true;
	          } catch (FileNotFoundException e) {
	            // Only an unopenable file clears submissionFound; other read errors leave it true
	            // with the error flag set.
	            setSubmissionFound(false);
	            setErrorDuringLoad(true);
	          } catch (IOException e) {
	            setErrorDuringLoad(true);
	          } catch (BadLocationException e) {
	            setErrorDuringLoad(true);
	            e.printStackTrace();
	          }
	        } else {
	          setErrorDuringLoad(false);
	          setFileTooLargeToLoad(true);
	        }
	      } else {
	        // A missing file leaves currentlyLoadedFileName unchanged, so the same name is checked
	        // again on the next call.
	        setSubmissionFound(false);
	      }
	    
    }
	  return loaded;
  }

  private static Document loadFileIntoDocument(File f) throws FileNotFoundException, IOException, BadLocationException {
    FileReader reader = new FileReader(f);
    // Both buffers are sized from the file's byte length cast to int; the 10 MB limit keeps that
    // cast in range.
    StringBuffer buffer = new StringBuffer((int)f.length());
    char[] block = new char[(int)f.length() ];
    try {
      int count;
      // only append the characters actually read; the byte length can exceed the character count
      while((count = reader.read(block)) > 0){
        buffer.append(block, 0, count);
      }
    } finally {
      reader.close();
    }
    Document document = new PlainDocument();
    // The whole text goes into a fresh PlainDocument at offset 0 with empty attributes.
    document.insertString(0, buffer.toString(), new SimpleAttributeSet() );
    return document;
  }

  public boolean isFileTooLargeToLoad() {
    return fileTooLargeToLoad;
  }

  public void setFileTooLargeToLoad(boolean fileTooLargeToLoad) {
    boolean oldValue = this.fileTooLargeToLoad;
    if(oldValue != fileTooLargeToLoad) {
      this.fileTooLargeToLoad = fileTooLargeToLoad;
      getChangeSupport().firePropertyChange(FILE_TOO_LARGE_TO_LOAD, oldValue, fileTooLargeToLoad);
    }
  }

  public Document getSubmissionDocument() {
    return submissionDocument;
  }

  public void setSubmissionDocument(Document submissionDocument) {
    Document oldValue = this.submissionDocument;
    this.submissionDocument = submissionDocument;
    // Fires whenever the old document was null or differs by equals, including the first set even
    // if the new value is also null.
    if(oldValue == null || !oldValue.equals(submissionDocument) ) {
      getChangeSupport().firePropertyChange(SUBMISSION_DOCUMENT, oldValue, submissionDocument);
    }
  }

  public Reader getSubmissionReader() {
	  
	// Calls loadSubmission again; right after a load the names already match, so this normally
	// only builds the reader without rereading the file.
	loadSubmission(); 
	Reader reader = null;
    if (isSubmissionFound()) {
      // Too-large files are streamed from disk by name; if opening fails the reader stays null.
      if (isFileTooLargeToLoad()) {
        try {
          reader = new FileReader(getCurrentlyLoadedFileName());
        } catch (FileNotFoundException e) {
          //  should not happen and the code should not side effect the state of the object/program
        }
      }
      else { // load from document
        // Otherwise the reader is over a full copy of the document's text.
        Document doc = getSubmissionDocument();
        try {
          reader = new StringReader(doc.getText(0, doc.getLength()));
        } catch (BadLocationException e) {
          //We will never get here as the document should not have been set if errors occurred when creating it 
          e.printStackTrace();
        }
      }
    }
    // Null when no submission was found or opening failed.
    return reader;
  }





  /**
   * Size is in bytes for a too-large file but in characters for a loaded document, matching the
   * source the reader uses.
   */
  public long getSubmissionSize() {
    long size;
    if (isFileTooLargeToLoad()) {
      size =  new File(getCurrentlyLoadedFileName()).length();
    }
    else { // load from document
      size = getSubmissionDocument().getLength();
    }

    return size;
  }

  public boolean getErrorDuringLoad() {
    return errorDuringLoad;
  }

  public void setErrorDuringLoad(boolean errorDuringLoad) {
    boolean oldValue = this.errorDuringLoad;
    if(oldValue != errorDuringLoad ) {
      this.errorDuringLoad = errorDuringLoad;
      getChangeSupport().firePropertyChange(ERROR_DURING_LOAD, oldValue, errorDuringLoad);
    }
  }
  
  private PropertyChangeSupport getChangeSupport() {
    return changeSupport;
  }
}
