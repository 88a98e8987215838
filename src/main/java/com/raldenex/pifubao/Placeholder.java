/*
 * Empty class with no fields or methods.
 */
package com.raldenex.pifubao;

class Placeholder {
}
