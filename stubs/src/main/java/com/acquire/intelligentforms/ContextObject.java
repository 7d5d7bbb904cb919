package com.acquire.intelligentforms;

/**
 * Stand-in for the form-design IDE: the context the IDE hands to a dialog handler. The handlers
 * only pass it on, so it holds nothing.
 */
public class ContextObject {
}
