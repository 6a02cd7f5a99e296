package com.pelvarex.layout;

/**
 * Constraints
 *  <br> Object containing constraints (top,right,bottom,left) for a component
 *  <br> Each *Relative flag: 0 means the value is not used, 1 means the value is
 *  in thousandths of the container size, any other value means a fixed distance in pixels.
 */
public final class Constraints
{
	/**
	 * distance from top edge of container
	 */
	public int top;

	/**
	 * distance from bottom edge of container.
	 * When relative, position of the bottom edge measured from the top
	 */
	public int bottom;

	/**
	 * distance from left edge of container
	 */
	public int left;

	/**
	 * distance from right edge of container.
	 * When relative, position of the right edge measured from the left
	 */
	public int right;

	/**
	 * defines if top value is relative, fixed or not used
	 */
	public int topRelative;

	/**
	 * defines if right value is relative, fixed or not used
	 */
	public int rightRelative;

	/**
	 * defines if bottom value is relative, fixed or not used
	 */
	public int bottomRelative;

	/**
	 * defines if left value is relative, fixed or not used
	 */
	public int leftRelative;

	/**
	 * Creates a Constraint object
	 */
	public Constraints()
	{
		// Every value and flag is zero, so all four edges start unused and a layout pass keeps the
		// component at its preferred size from its current position.
		this(0,0,0,0,0,0,0,0);
	}

	/**
	 * Creates a Constraint object with top, right, bottom and left values and their flags.
	 */
	public Constraints(int top, int right, int bottom, int left, int topRelative, int rightRelative, int bottomRelative, int leftRelative)
	{

		// Values are stored as given with no range check; a relative value is meant to lie between
		// 0 and 1000, where 500 at width 800 gives 400 pixels.
		this.top = top;
		this.bottom = bottom;
		this.left = left;
		this.right = right;
		this.topRelative = topRelative;
		this.rightRelative = rightRelative;
		this.bottomRelative = bottomRelative;
		this.leftRelative = leftRelative;
	}
}
