/*
 * Saves the current version string to a record store, then opens the share text through the midlet
 * whether or not the save succeeded.
 */
package com.peltalio.MIDlet;

import javax.microedition.rms.RecordStore;
import javax.microedition.rms.RecordStoreException;
import javax.microedition.rms.RecordStoreFullException;
import javax.microedition.rms.RecordStoreNotFoundException;
import javax.microedition.rms.RecordStoreNotOpenException;

import unnamed.Command;
import unnamed.Message;

final class SaveVersionCommand extends Command {

	SaveVersionCommand(QuizMIDlet midlet, String label) {
		super(label);
		this.midlet = midlet;
	}

	public final void onEvent(Message message) {
		RecordStore recordStore = null;
		try {
			// Creates the store if it is missing; AUTHMODE_ANY with writable false lets other
			// suites read it but not write to it.
			recordStore = RecordStore.openRecordStore("Quiz_Version", true,
					RecordStore.AUTHMODE_ANY, false);
			// setRecord replaces record 1; a store without record 1 throws
			// InvalidRecordIDException, which the RecordStoreException handler catches.
			recordStore.setRecord(1, QuizMIDlet.getCurrentVersion(midlet)
					.getBytes(), 0,
					QuizMIDlet.getCurrentVersion(midlet).getBytes().length);
		} catch (RecordStoreFullException e) {
			e.printStackTrace();
		} catch (RecordStoreNotFoundException e) {
			e.printStackTrace();
		} catch (RecordStoreException e) {
			e.printStackTrace();
		} finally {
			// A failed open leaves this null, so closing is skipped.
			if (recordStore != null) {
				try {
					recordStore.closeRecordStore();
				} catch (RecordStoreNotOpenException e) {
					e.printStackTrace();
				} catch (RecordStoreException e) {
					e.printStackTrace();
				}
			}
		}
		// Runs on every path after the finally block.
		midlet.openUrl(QuizMIDlet.getShareText(midlet));
	}

	private QuizMIDlet midlet;
}
