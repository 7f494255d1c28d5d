package SelviTo;

/**
 * Banner position options: nowhere, top or bottom.
 */
public enum BannerPosition
{
	/**
	 * Declaration order fixes ordinal(): NOWHERE 0, TOP 1, BOTTOM 2.
	 */
	NOWHERE,
	TOP,
	BOTTOM
}
