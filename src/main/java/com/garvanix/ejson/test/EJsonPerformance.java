/*
 * Times 10000 serializations of one Card with ObjectSerializer, then 10000 exports of the same
 * Card with EasyObjectXMLTransformerImpl, and prints a sample output and the elapsed milliseconds
 * for each. The default manager is fetched before either timer starts, so the work of that call is
 * not counted.
 */
package com.garvanix.ejson.test;

import com.garvanix.common.xml.impl.EasyObjectXMLTransformerImpl;
import com.garvanix.ejson.EJsonManager;
import com.garvanix.ejson.ObjectSerializer;
import com.garvanix.ejson.demo.Card;

import java.util.IdentityHashMap;

public class EJsonPerformance {

	public static void main(String[] args) {
		EJsonManager.getDefaultManager();
		Card card = new Card();
		card.setId("card001");
		card.setType("library");
		card.setStatus(1);
		
		int c = 10000;
		//ejson
		ObjectSerializer objSerializer = new ObjectSerializer();
		// Explicit identity map for the sample print only; it is cleared afterwards, and the timed
		// loop uses the one-argument overload.
		IdentityHashMap<Object,Integer> refMap = new IdentityHashMap<Object,Integer>();
		
		System.out.println(objSerializer.serialize(card,refMap));
		refMap.clear();
		
		// Wall-clock timing with no warm-up, so the first loop also absorbs JIT compilation and
		// class loading.
		long s = System.currentTimeMillis();
		for(int i = 0; i< c;i ++){
			objSerializer.serialize(card);
		}
		System.out.println(""+c+" times, ejson cost "+(System.currentTimeMillis()- s)+"ms");
		
		//xml
		EasyObjectXMLTransformerImpl xtf = new EasyObjectXMLTransformerImpl();
		
		System.out.println(xtf.export(card));
		
		// The timer is reset here so the XML figure covers only its own loop, not the sample
		// export printed above.
		s = System.currentTimeMillis();
		for(int i = 0; i< c;i ++){
			xtf.export(card);
		}
		System.out.println(""+c+" times, xml cost "+(System.currentTimeMillis()- s)+"ms");

	}

}
