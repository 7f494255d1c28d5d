package SelviTo;

/**
 * Placement options: nowhere, top or bottom.
 */
public enum Placement2
{
	/**
	 * Declaration order fixes ordinal(): NOWHERE 0, TOP 1, BOTTOM 2.
	 */
	NOWHERE,
	TOP,
	BOTTOM
}
