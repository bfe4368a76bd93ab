/*
 * JUnit tests that drive EJsonReader's low-level scanning calls on short literal inputs:
 * lookahead, matching single characters, and reading words, quoted strings and numbers. Several
 * tests chain calls on one reader, so each expected result depends on where the previous call left
 * the read position.
 */
package com.garvanix.ejson.test;

import com.garvanix.ejson.EJsonReader;

import org.junit.Assert;
import org.junit.Test;

public class TestEJsonTokener {
	@Test 
	public void testLA()
	{
		EJsonReader tokener = new EJsonReader("  this is a test");
		// LA peeks without consuming. With true it counts only non-space characters, here t, h, i,
		// s, so the 4th is s; with false it counts raw characters, so the 4th is h. There are only
		// 11 non-space characters, so LA(12, true) is -1, while LA(12, false) lands on index 11, a
		// space.
		Assert.assertEquals('s', (char)tokener.LA(4, true));
		Assert.assertEquals('t', (char)tokener.LA(1, true));
		Assert.assertEquals(' ', (char)tokener.LA(1, false));
		Assert.assertEquals('h', (char)tokener.LA(4, false));
		Assert.assertEquals(-1, tokener.LA(12, true));
		Assert.assertEquals(' ', (char)tokener.LA(12, false));
	}
	
	@Test 
	public void testMatch()
	{
		EJsonReader tokener = new EJsonReader("  t h is");
		// With true, whitespace is skipped before comparing; with false the very next character
		// must match, which is why the space after h can be matched.
		tokener.match('t', true);
		tokener.match('h', true);
		tokener.match(' ', false);
		tokener.match('i', false);
		tokener.match('s', true);
		
		try{
			// The input is used up, so this match must throw.
			tokener.match(' ', true);
			Assert.fail();
		}catch(Exception e)
		{
			
		}
	}
	
	@Test 
	public void testReadNext()
	{
		EJsonReader tokener = new EJsonReader("");
		tokener.readNext();
	}
	
	@Test 
	public void testReadNextString()
	{
		EJsonReader tokener = new EJsonReader("this is a test");
		// The terminator is consumed, so the next read starts at is; -1 reads to the end, and true
		// skips leading spaces, as the second reader shows.
		Assert.assertEquals("this", tokener.readNextString(' ', false));
		Assert.assertEquals("is ", tokener.readNextString('a', false));
		Assert.assertEquals(" test", tokener.readNextString(-1, false));
		
		EJsonReader tokener2 = new EJsonReader("  this is a test");
		Assert.assertEquals("this", tokener2.readNextString(' ', true));
		Assert.assertEquals("is ", tokener2.readNextString('a', false));
		Assert.assertEquals("test", tokener2.readNextString(-1, true));
	}
	
	@Test 
	public void testReadNextStringEndBySpace()
	{
		// Tab and carriage return act as separators just like a space.
		EJsonReader tokener = new EJsonReader("this\tis\ra test");
		Assert.assertEquals("this", tokener.readNextStringEndBySpace(true));
		Assert.assertEquals("is", tokener.readNextStringEndBySpace(true));
		Assert.assertEquals("a", tokener.readNextStringEndBySpace(true));
	}
	
	@Test 
	public void testReadNextQuoteString()
	{
		EJsonReader tokener = new EJsonReader("\"this\\tis\\na\\rtest\" ");
		Assert.assertEquals("this\tis\na\rtest", tokener.readNextQuoteString());
	}
	
	@Test 
	public void testReadNextNumber()
	{
		EJsonReader tokener = new EJsonReader("125, 45.6,1e4,1.2e5");
		Assert.assertEquals("125", tokener.readNextNumber());
		// readNextNumber stops before the comma without consuming it, so match has to step over
		// it; the space before 45.6 is passed over, and numbers come back as text, exponent forms
		// included.
		tokener.match(',', true);
		Assert.assertEquals("45.6", tokener.readNextNumber());
		tokener.match(',', true);
		Assert.assertEquals("1e4", tokener.readNextNumber());
		tokener.match(',', true);
		Assert.assertEquals("1.2e5", tokener.readNextNumber());
	}
	
	
}
