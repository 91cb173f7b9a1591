/*
 * An Iterable that returns the same shared CertificateFactoryBase.emptyIterator object on every
 * iterator call.
 */
package com;

import java.util.Iterator;

public final
class EmptyIterable implements Iterable{

	@Override
	public Iterator iterator(){
		return CertificateFactoryBase.emptyIterator;
	}
}
