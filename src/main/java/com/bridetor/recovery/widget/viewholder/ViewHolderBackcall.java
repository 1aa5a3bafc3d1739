/*
 * Declares an empty public class with no fields, constructors or methods of its own.
 */
package com.bridetor.recovery.widget.viewholder;

public class ViewHolderBackcall {
}
