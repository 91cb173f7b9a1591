package app.gmal.mop.mcd.order

object CartValidationRequestProductBuilder {
    /**
     * The product code becomes pickLpc, and choiceSolution is itself a Product, so choices can
     * nest further products.
     */
    internal fun choiceFactory(
        productCode: Long,
        quantity: Int,
        choiceSolution: CartValidationRequest.OrderView.Product
    ) = CartValidationRequest.OrderView.Choice(
        quantity = quantity,
        pickLpc = productCode,
        choiceSolution = choiceSolution
    )

    /**
     * No list has a default, so pass empty lists where a product has none.
     */
    internal fun itemFactory(
        productCode: Long,
        quantity: Int,
        choices: List<CartValidationRequest.OrderView.Choice>,
        customizations: List<CartValidationRequest.OrderView.Product>,
        components: List<CartValidationRequest.OrderView.Product>
    ) = CartValidationRequest.OrderView.Product(
        quantity = quantity,
        pickLpc = productCode,
        choices = choices,
        customizations = customizations,
        components = components
    )
}
