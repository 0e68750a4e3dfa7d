package com.soldabex.android;

/**
 * Setup hooks with empty defaults. Subclasses override only the steps they need, and the caller
 * decides their order.
 */
public abstract class IntializationClass {
	/**
	 * Initializes the Components available on the screen
	 */
	 void initWidgets(){}

	/**
	 * * Initializes the Variables required for further operations
	 */
	 void initVariable(){}

	/**
	 * Initializes the default values for Screen Components
	 */
	 void setVariable(){}

	/**
	 * Used to set listener on component if any
	 */
	 void setListener(){}
}
