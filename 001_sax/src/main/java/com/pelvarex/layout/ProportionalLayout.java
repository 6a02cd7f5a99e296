package com.pelvarex.layout;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.LayoutManager2;
import java.awt.Rectangle;
import java.util.HashMap;

/**
 * Proportional Layout Manager<br>
 * Manager to keep relative distances from edges of container<br>
 * constraints relative to container size
 * implemented as a LayoutManger2
 * so that items can be added with the Container.add(Component,Object)
 *
 *  (you can add to any container of course)
 *  Supports both fixed and "relative" distances
 *  relative values are in thousandths of the container width or height
 */
public final class ProportionalLayout implements LayoutManager2
{

	private int          preferredWidth, preferredHeight, minHeight, minWidth;
	/**
	 * Keys are the components added with constraints; an entry stays until removeLayoutComponent
	 * drops it.
	 */
	private HashMap      constraints = new HashMap();
	private boolean      valid;

	public ProportionalLayout()
	{
		super();

		valid = false;
	}


	/**
	 *  computes the maximum width and height required to draw in order to hold all components
	 *  Is used to compute the preferred and minimum layout sizes
	 */
	private void computeSizes(final Container target)
	{
		final Component[] components = target.getComponents();
		Component component;

		// Preferred size starts at 0 each way and is raised to what the components need.
		preferredWidth =  0;
		preferredHeight = 0;
		minWidth = 0;
		minHeight = 0;

		// get container original dimensions
		final Rectangle targetRect = target.getBounds();


		for (int c = 0; c < components.length; c++)
		{
			if ((component = components[c]) == null) continue;

			final Object constr = constraints.get(component);

			// preferred & maximum size of component
			final Rectangle compRect = component.getBounds();
			Dimension compPrefSize = component.getPreferredSize();
			// The maximum size, not the minimum, is read here and fed into the minimum width and
			// height below.
			Dimension compMinSize = component.getMaximumSize();

			if (compPrefSize == null) compPrefSize = component.getSize();
			if (compMinSize == null) compMinSize = component.getSize();

			int rightMin = compRect.x + compRect.width;
			int bottomMin = compRect.y + compRect.height;
			int rightPref = compRect.x + compRect.width;
			int bottomPref = compRect.y + compRect.height;

			if ( constr instanceof Constraints )
			{
				Constraints cv = (Constraints)constr;

				// gets constraints of the component
				int left = cv.left;
				int right = cv.right;
				int leftRelative  = cv.leftRelative;
				int rightRelative = cv.rightRelative;

				// if relative, compute absolute distance from current size of the container
				if (leftRelative == 1) left = (left * targetRect.width) / 1000;
				// A relative right becomes the distance from the right edge: right 750 at width
				// 800 gives 800 - 600 = 200 pixels.
				if (rightRelative == 1) right = targetRect.width - (right * targetRect.width) / 1000;

				// Only a component anchored on both sides adds its preferred width to the margins
				// on both sides.
				if (leftRelative != 0 && rightRelative != 0) rightPref = compPrefSize.width + left + right;

				// Unused sides are cleared after the preferred width is taken, so they add nothing
				// to the minimum.
				if (leftRelative == 0) left = 0;
				if (rightRelative == 0) right = 0;

				rightMin = left + compMinSize.width + right;

				// second coord pair
				int top = cv.top;
				int bottom = cv.bottom;
				int topRelative  = cv.topRelative;
				int bottomRelative = cv.bottomRelative;

				// if relative, compute absolute distance from current size of the container
				if (topRelative == 1)    top = (top * targetRect.height) / 1000;
				if (bottomRelative == 1) bottom = targetRect.height - (bottom * targetRect.height) / 1000;

				if (topRelative != 0 && bottomRelative != 0)  bottomPref = compPrefSize.height + top + bottom;

				if (topRelative == 0)    top = 0;
				if (bottomRelative == 0) bottom = 0;

				bottomMin = top + compMinSize.height + bottom;

			}

			if (rightMin > minWidth) minWidth = rightMin;
			// The preferred width is only ever raised by a later component.
			if (rightPref > preferredWidth) preferredWidth = rightPref;

			if (bottomMin > minHeight) minHeight = bottomMin;
			if (bottomPref > preferredHeight) preferredHeight = bottomPref;

		}// for-loop
	}


	/**
	 * Lays out the container passed (performs resizing of component)
	 */
	public final void layoutContainer( final Container target )
	{
		// Components without a Constraints entry keep the bounds they already have.
		final Component[] components = target.getComponents();
		Component component;

		// get container original dimensions
		final Rectangle targetRect = target.getBounds();

		final int curWidth =  targetRect.width;
		final int curHeight = targetRect.height;

		for (int c = 0; c < components.length; c++)
		{
			if ((component = components[c]) == null) continue;

			final Object constr = constraints.get(component);

			// preferred size of component
			final Rectangle compRect = component.getBounds();
			Dimension compSize = component.getPreferredSize();

			if (compSize == null) compSize = component.getSize();

			// modifies only if constraints present
			if ( constr instanceof Constraints )
			{
				Constraints cv = (Constraints)constr;

				// gets constraints of the component
				int left = cv.left;
				int right = cv.right;
				int leftRelative  = cv.leftRelative;
				int rightRelative = cv.rightRelative;

				// if relative, compute absolute distance from current size of the container
				if (leftRelative == 1)    left  =  (left * curWidth) / 1000;
				// Right 750 at width 800 turns into a 200 pixel margin, so the right edge sits at
				// x = 600.
				if (rightRelative == 1)   right =  curWidth - (right * curWidth) / 1000;

				if (leftRelative != 0)
				{
					if (rightRelative != 0)
					{
						// With both sides anchored the width follows the container; it becomes
						// negative when the margins add up to more than the width.
						compRect.width = curWidth - right - left;
						compRect.x = left;
					}
					else
					{
						compRect.width = compSize.width;
						// Only anchored on the left: the preferred width is cut back so the
						// component ends at the container edge.
						if (compRect.width + left > curWidth) compRect.width = curWidth - left;
						compRect.x = left;
					}
				}
				else
				{
					if (rightRelative != 0)
					{
						// Only anchored on the right: the preferred width is kept and x moves so
						// the right margin holds.
						compRect.x = curWidth - right - compSize.width;
					}
					compRect.width = compSize.width;
					// With neither side anchored, x stays at its current value and only the width
					// is clipped to the container.
					if (compRect.width + compRect.x > curWidth) compRect.width = curWidth - compRect.x;
				}

				// second coord pair
				int top = cv.top;
				int bottom = cv.bottom;
				int topRelative  = cv.topRelative;
				int bottomRelative = cv.bottomRelative;

				// if relative, compute absolute distance from current size of the container
				if (topRelative == 1)    top = (top * curHeight) / 1000;
				if (bottomRelative == 1) bottom = curHeight - (bottom * curHeight) / 1000;

				if (topRelative != 0)
				{
					if (bottomRelative != 0)
					{
						compRect.height = curHeight - bottom - top;
						compRect.y = top;
					}
					else
					{
						compRect.height = compSize.height;
						if (compRect.height + top > curHeight) compRect.height = curHeight - top;
						compRect.y = top;
					}
				}
				else
				{
					if (bottomRelative != 0)
					{
						compRect.y = curHeight - bottom - compSize.height;
					}
					compRect.height = compSize.height;
					if (compRect.height + compRect.y > curHeight) compRect.height = curHeight - compRect.y;
				}

				// finally, apply parameters
				component.setBounds(compRect);
			}
		}// for-loop
	}

	// nothing special to do
	public final void addLayoutComponent(String s, Component c) {}
	/**
	 * Removes a component and its constraints from this layout.
	 * @param target The component to remove
	 */
	public final void removeLayoutComponent(Component target)
	{
		// Only the constraint entry is dropped; the component itself stays where it was last
		// placed.
		constraints.remove(target);
	}

	// layout manager: computes the preferred size given the size of children
	public final Dimension preferredLayoutSize (final Container target)
	{
		computeSizes(target);
		return new Dimension(preferredWidth, preferredHeight);
	}

	// layout manager: computes the minimum size needed given the size of children
	public final Dimension minimumLayoutSize (final Container target)
	{
		computeSizes(target);
		return new Dimension(minWidth, minHeight);
	}

	// allows constraints with the container.add() call
	public final void addLayoutComponent(final Component comp, final Object constraints)
	{
		this.constraints.put(comp,constraints);
	}

	// marks the layout as invalid
	public final void invalidateLayout(Container target)
	{
		valid = false;
	}

	// alignment
	public final float getLayoutAlignmentX(Container target)
	{
		return 0.0F;
	}

	// alignment
	public final float getLayoutAlignmentY(Container target)
	{
		return 0.0F;
	}

	// layout manager: maximum size is the same as the preferred size
	public final Dimension maximumLayoutSize (final Container target)
	{
	   return  preferredLayoutSize(target);
	}


}
