/*
 * Reacts to a bound property change by swapping the watched text area's content for a fixed italic
 * notice and making the area read-only once a file is flagged as too large to load. The notice
 * document is built once, when the class loads, and every instance shares it.
 */
package com.jallevel.hmrc.dtc.view.editor;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.JTextArea;
import javax.swing.text.BadLocationException;
import javax.swing.text.DefaultStyledDocument;
import javax.swing.text.Document;
import javax.swing.text.SimpleAttributeSet;
import javax.swing.text.StyleConstants;

public class UpdateEditorOnTooLarge implements PropertyChangeListener
{
   private JTextArea submissionEditor;

   private static final Document TOO_LARGE_MESSAGE = makeDocumentFromText(
            "<The submission is being validated, however it is too large to load into the editor>" );

   public UpdateEditorOnTooLarge( JTextArea submissionEditor )
   {
      super();
      this.submissionEditor = submissionEditor;
   }

   public void propertyChange( PropertyChangeEvent e )
   {
      // Only the exact Boolean.TRUE instance triggers the swap, because the check compares
      // references; a false or null new value leaves the editor as it was.
      if ( e.getPropertyName().equals( "fileTooLargeToLoad" ) )
         if ( e.getNewValue() == Boolean.TRUE )
         {
            submissionEditor.setDocument( TOO_LARGE_MESSAGE );
            submissionEditor.setEditable( false );
         }
   }

   /**
    * Creates a Document which contains the supplied text.
    * 
    * @param text
    *           text to include
    * @return new document containing the text passed in
    */
   private static Document makeDocumentFromText( String text )
   {
      Document doc = new DefaultStyledDocument();
      try
      {
         SimpleAttributeSet attrSet = new SimpleAttributeSet();
         attrSet.addAttribute( StyleConstants.CharacterConstants.Italic, Boolean.TRUE );
         // Inserting at offset 0 into a freshly created empty document is always in range.
         doc.insertString( 0, text, attrSet );
      }

      catch ( BadLocationException e )
      {
         e.printStackTrace();
      }
      return doc;
   }

}
