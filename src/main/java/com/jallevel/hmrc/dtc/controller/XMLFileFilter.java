/*
 * Lets a Swing file chooser show folders and files passing the XML name filter.
 */
package com.jallevel.hmrc.dtc.controller;

import com.jallevel.io.core.file.XMLFileNameFilter;

import java.io.File;

import javax.swing.filechooser.FileFilter;

/**
 * File chooser filter showing folders and XML files.
 */
public class XMLFileFilter extends FileFilter {

	private final XMLFileNameFilter xmlFileNameFilter = new XMLFileNameFilter();

	public boolean accept(File file) {
		// Directories pass without the name check, so the user can still browse into them.
		return file.isDirectory() || xmlFileNameFilter.accept(file.getParentFile(), file.getName());
	}

	public String getDescription() {
		return "XML files (*.xml)";
	}
}
