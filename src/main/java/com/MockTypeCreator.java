/*
 * Extends Mockito's MockMaker with a method that builds a mock class from creation settings.
 */
package com;

import org.mockito.mock.MockCreationSettings;
import org.mockito.plugins.MockMaker;

public interface MockTypeCreator extends MockMaker {
    Class createMockType(MockCreationSettings mockCreationSettings);
}
