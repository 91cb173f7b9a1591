package mcdonalds.dataprovider.me

import com.hz6
import com.i77
import com.o77
import com.rl3
import com.sl3
import com.z97

class UserAgentHeaderInterceptor(
    private val defaultHeaderDecorator: DefaultHeaderDecorator
) : sl3 {

    override fun intercept(chain: rl3): z97 {
        // Throws ClassCastException for any chain that is not hz6.
        val realChain = chain as hz6
        val headerBuilder = i77(realChain.e)
        // Each default header is added to a builder started from realChain.e.
        defaultHeaderDecorator.getDefaultHeaders().forEach {
            headerBuilder.a(it.key, it.value)
        }
        return realChain.b(o77(headerBuilder))
    }

}
