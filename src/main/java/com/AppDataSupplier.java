/*
 * Maps a fixed index to one of seventeen static no-argument calls on the bo.app classes, plus a
 * fallback call, and makes that call each time invoke runs. The index is set once at construction,
 * so a given instance always uses the same call. The call's return value is passed back as is.
 */
package com;

import kotlin.jvm.functions.Function0;

/**
 * A lambda function that returns the result of one of several method calls, chosen by index.
 */
public final class AppDataSupplier implements Function0 {

	/**
	 * Indexes 0 to 16 pick their own case; any other value, negative ones included, reaches the
	 * default branch.
	 */
	public final int resultFor;

	public AppDataSupplier(int resultFor) {
		this.resultFor = resultFor;
	}

	@Override
	public final Object invoke() {
		Object object;
		switch (resultFor) {
            case 0: {
				object = bo.app.y4.c();
				break;
			}
            case 1: {
				object = bo.app.y4.d();
				break;
			}
            case 2: {
				object = bo.app.y4.a();
				break;
			}
            case 3: {
				object = bo.app.yf.a();
				break;
			}
            case 4: {
				object = bo.app.yf.b();
				break;
			}
            case 5: {
				object = bo.app.z4.d();
				break;
			}
            case 6: {
				object = bo.app.z4.h();
				break;
			}
            case 7: {
				object = bo.app.z4.i();
				break;
			}
            case 8: {
				object = bo.app.z4.j();
				break;
			}
            case 9: {
				object = bo.app.z4.f();
				break;
			}
            case 10: {
				object = bo.app.z5.a();
				break;
			}
            case 11: {
				object = bo.app.zf.a();
				break;
			}
            case 12: {
				object = bo.app.zg.a();
				break;
			}
            case 13: {
				object = bo.app.zg.b();
				break;
			}
            case 14: {
				object = bo.app.zg.c();
				break;
			}
            case 15: {
				object = bo.app.zg.d();
				break;
			}
            case 16: {
				object = bo.app.zg.e();
				break;
			}
            // An index outside 0..16, for example 17 or -1, returns zg.f() here rather than
            // failing.
            default: {
				object = bo.app.zg.f();
			}
		}
		return object;
	}
}
