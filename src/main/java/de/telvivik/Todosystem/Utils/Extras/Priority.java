package de.telvivik.Todosystem.Utils.Extras;

/**
 * Declaration order fixes ordinal() and values() order, so reordering changes both.
 */
public enum Priority {

	HIGH,NORMAL,LOW,NO_PRIORITY
}
