"""Part of the stand-in backend (see server.py): the DS services as the app's callers use them:
security and SSO tokens (com/ralnotra/repository/authentication/datasources/ds), and the
order-and-pay SDK's calls under app/gmal/mop (restaurant details and status, the MOP BFF's product
images and order-setting overrides, menus, delivery options, order-ready recipients, the order API: cart
validation, orders and delivery orders paid on site, their status, recent orders and cancelling). The wallet and
payment calls reach a payment provider, which is not rebuilt: the wallet offers one Adyen provider (card and Klarna
Pay Now; the app keeps it only where the market's remote config enables Adyen) and keeps a signed-in consumer's
cards, read from the fields the Adyen stand-in sends as typed (it encrypts nothing); other payment calls are refused."""
import secrets
from zoneinfo import ZoneInfo
from datetime import timedelta
from functools import lru_cache

import server as S
from server import route, HttpError

OK = {"code": 20000, "type": "Success", "message": "Success"}


def error(status, type_, message, code=None):
    code = code or status * 100
    return HttpError(status, {"status": {"code": code, "type": type_, "message": message,
                                         "errors": [{"code": code, "type": type_, "message": message}]}})


# ---------------------------------------------------------------- tokens

@route("POST", "/v1/security/auth/token")
def anonymous_token(req):
    auth = req.header("authorization", "")
    if not auth.lower().startswith("basic ") or req.body().get("grantType") != "client_credentials":
        raise error(401, "AuthenticationException", "Client credentials are required")
    ds = S.ds_bundle()
    return 200, {"response": {"token": ds["accessToken"], "expires": ds["expiry"]}, "status": OK}


@route("POST", "/exp/v1/sso/token")
def sso_token(req):
    if not S.verify(req.header("authorization"), ("ds_anon",)):
        raise error(401, "JWTTokenExpired", "The anonymous token is missing or expired")
    # the signed-in consumer's authorization token, which the app's DS login sends as the code
    claims = S.verify(req.body().get("authcode"), ("access", "authorization", "oauth_code"))
    account = S.STATE.account_by_id(claims["consumerid"]) if claims and claims.get("consumerid") else None
    if not account:
        raise error(401, "AuthenticationException", "The authorisation code is not valid")
    ds = S.ds_bundle(account)
    return 200, {"response": {"accessToken": ds["accessToken"], "refreshToken": ds["refreshToken"]}, "status": OK}


@route("POST", "/exp/v1/customer/login/refresh")
def refresh(req):
    claims = S.verify(req.body().get("refreshToken"), ("ds_refresh",))
    if not claims:
        raise error(401, "InvalidRefreshToken", "The refresh token is not valid")
    S.revoke(req.body()["refreshToken"])
    ds = S.ds_bundle(S.STATE.account_by_id(claims["consumerid"]))
    return 200, {"response": {"accessToken": ds["accessToken"], "refreshToken": ds["refreshToken"]}, "status": OK}


@route("PUT", "/exp/v1/customer/logout")
def logout(req):
    S.revoke(req.body().get("refreshToken"))
    S.revoke(req.header("authorization"))
    return 200, {"status": OK}


# ---------------------------------------------------------------- restaurant catalog (DS menu service)

def ds_restaurant(req):
    r = S.restaurant(req.params["restaurantId"])
    if not r:
        raise HttpError(404, "")
    return r


AREAS = {"LOBBY": "LOBBY", "DRIVETHRU": "DRIVETHRU", "CURBSIDE": "CURBSIDE", "TABLESERVICE": "TABLESERVICE",
         "DELIVERY": "DELIVERY"}


@route("GET", "/exp/v1/menu/gmal/restaurants/{restaurantId}/details")
def restaurant_details(req):
    r = ds_restaurant(req)
    market = next((m for m in S.STATE.markets if m["marketId"] == r["market"]), S.STATE.markets[0])
    hours = {}
    for day, (start, end) in r["hours"].items():
        span = {"from": start + ":00", "to": end + ":00"}
        hours[day] = {"generalHours": span, "areaHours": {AREAS[p]: [span] for p in r["pods"] if p in AREAS}}
    channels = {"PICKUP": hours}
    # The areas where an order can be eaten in (the counter's lobby and table service, as the C3 pods' dining options
    # say) are served on the eat-in channel too.
    channels["EAT_IN"] = {day: {"generalHours": h["generalHours"], "areaHours": {a: s for a, s in h["areaHours"].items()
                                                                               if a in ("LOBBY", "TABLESERVICE")}}
                          for day, h in hours.items()}
    if "DELIVERY" in r["pods"]:
        channels["DELIVERY"] = hours
    return 200, {"restaurantID": int(r["id"]), "marketID": r["market"], "marketStoreID": int(r["id"]),
                 "latitude": r["latitude"], "longitude": r["longitude"],
                 "locales": [f"{l['languageCode']}-{l['countryCode']}" for l in market["availableLanguage"]],
                 "channelHours": channels, "facilities": list(r["facilities"]), "name": r["name"], "phone": r["phone"],
                 "address": {"address": r["street"], "city": r["city"], "state": None, "country": r["country"],
                             "postCode": r["zipCode"]},
                 "additionalInformation": {}}, {"ETag": f'"{r["id"]}-details"'}


@route("GET", "/exp/v1/menu/gmal/restaurants/{restaurantId}/status")
def restaurant_status(req):
    r = ds_restaurant(req)
    now = S.datetime.now()
    rid = int(r["id"])
    return 200, {"restaurantID": rid,
                 "state": {"restaurantID": rid, "connectivity": "ONLINE" if r["mop"] else "OFFLINE",
                           "isOpen": S.is_open(r, now), "isHealthy": True, "businessDate": now.strftime("%Y-%m-%d"),
                           "businessDayOfWeek": now.strftime("%A").upper()},
                 "productOutages": {"restaurantID": rid, "productIDs": [int(p) for p in r.get("outages", [])]}}


DAYS = ["MONDAY", "TUESDAY", "WEDNESDAY", "THURSDAY", "FRIDAY", "SATURDAY", "SUNDAY"]
MENU_TYPES = {"SINGLE_ITEM": "ITEM", "ITEM_WITH_SIZES": "ITEM_SIZES", "ITEM_AND_MEALS": "ITEM_AND_MEALS", "MEALS": "MEALS"}
NLRE = ["NONE", "LIGHT", "REGULAR", "EXTRA"]


def offset(market, month):
    """The market's offset from UTC in minutes, in winter (month 1) or summer (month 7)."""
    zone = ZoneInfo(market.get("timeZone", "UTC"))
    return int(S.datetime(S.now_utc().year, month, 1, tzinfo=zone).utcoffset().total_seconds() // 60)


@lru_cache
def summer_time(time_zone, year):
    """When summer time begins and ends in the time zone that year (UTC; the SDK takes a missing bound as no bound, summer
    time all year), found hour by hour once a zone and year; none where the offset never changes."""
    zone = ZoneInfo(time_zone)
    hours = [S.datetime(year, 1, 1, tzinfo=S.timezone.utc) + timedelta(hours=h) for h in range(366 * 24)]
    changes = [S.iso(b) for a, b in zip(hours, hours[1:]) if a.astimezone(zone).utcoffset() != b.astimezone(zone).utcoffset()]
    return tuple(changes[:2]) if len(changes) >= 2 else (None, None)


def kcal(p):
    return round(p.get("energyKj", 0) / 4.184)


def customization(c):
    """Options by index (quantity, or none/light/regular/extra), each [price, energy]."""
    if c["type"] == "QUANTITY":
        default, top = c.get("default", 0), c.get("max", 1)
        return {"ID": c["id"], "type": "QUANTITY", "default": default,
                "options": [[max(0, q - default) * c["price"], 0] for q in range(top + 1)]}
    if c["type"] == "NLRE":
        default = NLRE.index(c.get("default", "REGULAR"))
        return {"ID": c["id"], "type": "NLRE", "default": default,
                "options": [[c["price"] if i > default else 0, 0] for i in range(len(NLRE))]}
    return {"ID": c["id"], "type": "TOGGLE", "default": 1, "options": [[0, 0], [c["price"], 0]]}


@route("GET", "/exp/v1/menu/gmal/restaurants/{restaurantId}/menus")
def restaurant_menus(req):
    """The restaurant's menus per channel (RestaurantMenusResponse), built from data/menu.json: a
    menu per daypart with its groups, item options and prices, the product, customization and
    choice lookups, and the names as a localized string table."""
    r = ds_restaurant(req)
    menu, rid = S.STATE.menu, int(r["id"])
    market = next((m for m in S.STATE.markets if m["marketId"] == r["market"]), S.STATE.markets[0])
    products = menu["products"]
    outages = set(map(str, r.get("outages", [])))

    def item(pid):
        p = products[str(pid)]
        kind = p.get("itemType", "SINGLE_ITEM")
        ids = p.get("sizes") or ([pid, p["meal"]] if kind == "ITEM_AND_MEALS" else [pid])
        return {"ID": int(pid), "type": MENU_TYPES[kind],
                "options": [{"ID": int(o), "price": products[str(o)]["price"], "minEnergy": kcal(products[str(o)]),
                             "maxEnergy": kcal(products[str(o)])} for o in ids if str(o) not in outages]}

    menus = []
    for part in menu["dayparts"]:
        spans = [(part["from"], part["to"])]   # an overnight daypart is one span that ends the following day
        groups = [g for g in menu["groups"] if part["id"] in g["dayparts"]]
        items = [item(pid) for g in groups for pid in g["products"] if str(pid) not in outages]
        menus.append({"schedule": {d: [{"from": a + ":00", "to": b + ":00"} for a, b in spans] for d in DAYS},
                      "ID": part["id"], "products": [i["ID"] for i in items], "items": items,
                      "groups": [{"ID": g["id"], "groups": None, "items": [i for i in items if i["ID"] in g["products"]]}
                                 for g in groups]})
    lookup, choices = {}, {}
    for pid, p in products.items():
        lookup[pid] = {"id": int(pid), "base": [p["price"], p.get("energyKj", 0) * 1000],   # energy in joules "type": "MEAL" if p.get("mealOf") else "ITEM",
                       "customizations": [customization(c) for c in p.get("customizations", [])],
                       "choices": [{"ID": c["id"], "adjust": ["p[0] - b[0]"], "defaults": [c["default"]]} for c in p.get("choices", [])]}
        for c in p.get("choices", []):
            choices[str(c["id"])] = {"ID": c["id"], "items": c["products"], "minQuantity": 1, "maxQuantity": 1,
                                     "defaultQuantity": 1}
    strings, names = [], {}

    def text(t):
        if t not in names:
            names[t] = len(strings)
            strings.append(t)
        return names[t]

    entries = {pid: {"genericName": text(products.get(str(p.get("sizeOf")), p)["name"]), "sizeName": text(p["name"]),
                     "name": text(p["name"]), "imageName": f"product-{pid}.png", "sizeSymbol": p.get("symbol")}
               for pid, p in products.items()}
    for g in menu["groups"] + menu["dayparts"]:   # a group's or menu's image name is also its long name in the SDK's catalog
        entries[str(g["id"])] = {"genericName": text(g["name"]), "sizeName": text(g["name"]), "name": text(g["name"]),
                                 "imageName": g["name"], "sizeSymbol": None}
    for p in products.values():
        for c in p.get("customizations", []) + p.get("choices", []):
            entries[str(c["id"])] = {"genericName": text(c["name"]), "sizeName": text(c["name"]), "name": text(c["name"]),
                                     "imageName": None, "sizeSymbol": None}
    channel = {"menus": menus, "conditionalMenuModificationsLookup": {}, "productLookup": lookup,
               "choiceMenuLookup": choices, "fees": [], "deposits": [], "donations": []}
    # a delivery channel takes a tip in the menu's range (minor units; the SDK evaluates the bounds as expressions)
    tip = menu["tip"]
    tips = [{"ID": tip["id"], "type": "TIP", "isActive": "true", "isApplicable": "true",
             "custom": {"min": str(tip["min"]), "max": str(tip["max"])}}]
    body = {"configuration": {"restaurantID": rid, "timeZone": {
                "standardTimeOffsetInMinutesFromUTC": offset(market, 1),
                "daylightSavingTimeOffsetInMinutesFromUTC": offset(market, 7),
                **dict(zip(("daylightSavingTimeBegins", "daylightSavingTimeEnds"), summer_time(market.get("timeZone", "UTC"), S.now_utc().year)))}},
            "settings": {"restaurantId": rid, "tableService": {
                "operatingMode": "ENABLED" if "TABLESERVICE" in r["pods"] else "DISABLED", "minimumPurchaseAmount": 0.0}},
            "channelMenus": {"restaurantID": rid, "pricing": menu["pricing"],
                             "currency": {"symbol": market.get("currencySymbol"), "decimalDigits": 2, "decimalSeparator": "."},
                             "localizations": {lang: {"strings": strings, "lookup": entries} for lang in menu["availableLanguages"]},
                             # each channel the restaurant serves, whichever is asked for ("channels"): the SDK builds its
                             # catalog for the channel set from the menus it holds and looks products up across channels
                             "channels": {c: dict(channel, donations=tips if "DELIVERY" in c else []) for c in menu["channels"]}}}
    tag = '"%s-menus-%d"' % (r["id"], menu["menuVersion"])
    if req.header("if-none-match") == tag:
        return 304, "", {"ETag": tag}
    return 200, body, {"ETag": tag}


# ---------------------------------------------------------------- MOP BFF (under the DS gateway's exp/ path)

@route("GET", "/exp/api/mop/v1/markets/{marketId}/menu/images")
def product_images(req):
    prefix = f"http://{req.header('host', 'localhost')}/img/"
    products = {f"product-{pid}.png": {"pdp": f"product-{pid}-detail.png", "thb": f"product-{pid}.png", "altText": {"en-GB": p["name"]}}
                for pid, p in S.STATE.menu["products"].items()}
    groups = {g["name"]: {"pdp": f"group-{g['id']}.png", "thb": f"group-{g['id']}.png", "altText": {"en-GB": g["name"]}}
              for g in S.STATE.menu["groups"]}
    return 200, {"products": {"urlPrefix": prefix, "images": products},
                 "categories": {"urlPrefix": prefix, "images": groups}}, {"ETag": '"images-%d"' % S.STATE.menu["menuVersion"]}


@route("GET", "/exp/api/mop/v2/markets/{marketId}/restaurants/{restaurantId}/ordersettingoverrides")
def order_setting_overrides(req):
    ds_restaurant(req)
    return 404, ""   # the data files hold no overrides of a restaurant's regular hours


@route("GET", "/exp/api/mop/v3/markets/{marketId}/restaurants/{restaurantId}/ordersettingoverrides/date/{date}")
def delivery_overrides(req):
    ds_restaurant(req)
    return 404, ""


# ---------------------------------------------------------------- delivery options

def order_error(status, code, title, detail, instance, type_=None):
    return HttpError(status, {"code": code, "type": type_ or code, "title": title, "status": status, "detail": detail,
                              "instance": instance})


@route("POST", "/orch-gmal/api/v1/delivery/options")
def delivery_options(req):
    body = req.body()
    gps = ((body.get("customerLocation") or {}).get("gpsCoordinates")) or {}
    lat, lon = S.as_float(gps.get("lat")), S.as_float(gps.get("long"))
    if lat is None or lon is None:
        raise order_error(400, "InvalidRequest", "Missing location", "customerLocation.gpsCoordinates is required",
                          req.path)
    options = []
    for d, r in S.restaurants_near(lat, lon, radius_km=5):
        if "DELIVERY" not in r["pods"] or not S.is_open(r):
            continue
        minutes = 15 + round(d * 4)
        options.append({"dspId": "stub-courier", "quoteId": secrets.token_hex(6),
                        "store": {"mcdStoreId": r["id"], "isTransitionWindowActive": False},
                        "createdAt": S.iso(S.now_utc()), "expiresAt": S.iso(S.now_utc() + timedelta(minutes=10)),
                        "estimatedPickupTimeMinutes": 10, "estimatedDeliveryTimeMinutes": minutes,
                        "estimatedLargeOrderDeliveryTimeMinutes": minutes + 10,
                        "fees": [{"value": 1.99, "code": 1, "title": "Delivery fee", "chargedTo": "CUSTOMER"}],
                        "dspDisplayName": "Courier"})
    if not options:
        raise order_error(422, "NoDeliveryAvailable", "No restaurant delivers here",
                          "No open restaurant with delivery within 5 km", req.path)
    return 200, {"options": options}


# ---------------------------------------------------------------- order-ready and live-activity recipients

@route("PUT", "/order/{orderId}/recipient")
def order_recipient(req):
    S.STATE.recipients[req.params["orderId"]] = req.body()
    S.LOG.info("order %s: notifications go to %s", req.params["orderId"], req.body().get("orderId") or req.body().get("fcmToken"))
    return 200, None


# ---------------------------------------------------------------- wallet and payment (plain stand-in)

ADYEN = {"name": "Adyen", "pspId": "15", "merchantName": "Stand-in merchant",
         "component": [{"publicKey": "", "clientKey": "local_stand_in", "environment": "test",
                        "uiPaymentMethods": [{"name": "Credit or debit card", "type": "scheme", "supportsRecurring": True},
                                             {"name": "Klarna Pay Now", "type": "klarna_paynow", "supportsRecurring": True}]}]}
MAX_CARDS = 5
BRANDS = (("4", "visa", "Visa"), ("5", "mc", "Mastercard"), ("3", "amex", "American Express"))


def stored_cards(req):
    account = S.caller(req)
    return account.setdefault("wallet", []) if account else []


@route("GET", "/exp/{version}/wallet/{marketId}")
def wallet(req):
    cards = stored_cards(req)
    provider = dict(ADYEN, configs={"limits": {"cards": {"stored": len(cards), "maxAllowed": MAX_CARDS}}})
    return 200, {"response": {"paymentProviders": [provider], "storedPayments": cards, "preferredPaymentMethods": None},
                 "status": OK}


@route("POST", "/exp/{version}/wallet/{marketId}")
def add_card(req):
    body, cards = req.body(), stored_cards(req)
    card = body.get("card") or {}
    number, month, year = (card.get(k) or "" for k in ("encryptedCardNumber", "encryptedExpiryMonth", "encryptedExpiryYear"))
    if S.caller(req) and "klarna" in body:
        # Klarna is stored once the shopper approves it on Klarna's page (here it approves at once, answering the app's
        # return link with the reference to hand back)
        ref = str(S.STATE.next_id())
        KLARNA_PENDING[ref] = (cards, body["returnUrl"])
        return 206, {"response": {"pspTransactionId": ref, "transactionDate": S.iso(S.now_utc()), "pspId": 15, "resultCode": 0,
                                  "adyen": {"redirect": {"method": "GET", "paymentData": ref, "paymentMethodType": "klarna_paynow",
                                                         "type": "redirect",
                                                         "url": f"http://{req.header('host', 'localhost')}/klarna/{ref}"}}},
                     "status": OK}
    if not S.caller(req) or not card:
        no_payments(req)
    if not (number.isdigit() and 12 <= len(number) <= 19 and month.isdigit() and year.isdigit()) or len(cards) >= MAX_CARDS:
        raise HttpError(422, {"status": {"code": 42201, "type": "CardRefused", "message": "The card was refused", "errors": []}})
    variant, brand = next(((v, b) for prefix, v, b in BRANDS if number.startswith(prefix)), ("card", "Card"))
    now = S.now_utc()
    cards.append({"storedPaymentId": str(S.STATE.next_id()), "isPreferred": not cards, "nickName": body.get("nickName"),
                  "oneTimePayment": False, "pspId": 15, "paymentMethodVariant": variant, "paymentMethodDisplayName": brand,
                  "schema": "card", "status": "Active",
                  "card": {"lastFour": number[-4:], "expiration": f"{int(month):02d}/{year}", "holderName": card.get("holderName") or "",
                           "isExpired": (int(year), int(month)) < (now.year, now.month)}})
    return 200, {"response": {"pspTransactionId": cards[-1]["storedPaymentId"], "transactionDate": S.iso(now), "pspId": 15,
                              "resultCode": 0}, "status": OK}


KLARNA_PENDING = {}     # reference -> (the consumer's stored methods, the app's return link)


@route("GET", "/klarna/{ref}")
def klarna_page(req):
    return 302, "", {"Location": f"{KLARNA_PENDING[req.params['ref']][1]}?redirectResult={req.params['ref']}"}


@route("POST", "/exp/{version}/security/{marketId}/payment")
def klarna_approved(req):
    body = req.body()
    klarna = body.get("klarna") or (body.get("adyen") or {}).get("klarna") or {}     # API version 3, or 2
    if klarna.get("redirectResult") not in KLARNA_PENDING:
        no_payments(req)
    cards, _ = KLARNA_PENDING.pop(klarna["redirectResult"])
    cards.append({"storedPaymentId": str(S.STATE.next_id()), "isPreferred": not cards, "nickName": klarna.get("accountName"),
                  "oneTimePayment": False, "pspId": 15, "paymentMethodVariant": "klarna_paynow",
                  "paymentMethodDisplayName": "Klarna Pay Now", "schema": "KlarnaPayNow", "status": "Active"})
    return 200, {"response": {"pspTransactionId": cards[-1]["storedPaymentId"], "transactionDate": S.iso(S.now_utc()), "pspId": 15,
                              "resultCode": 0}, "status": OK}


@route("DELETE", "/exp/{version}/wallet/{marketId}/{storedPaymentMethodId}")
def remove_card(req):
    cards = stored_cards(req)
    cards[:] = [c for c in cards if c["storedPaymentId"] != req.params["storedPaymentMethodId"]]
    return 204, None


def no_payments(req):
    raise HttpError(422, {"status": {"code": 42200, "type": "PaymentProviderUnavailable",
                                     "message": "No payment provider is available here", "errors": []}})


for _method, _path in (("DELETE", "/exp/{version}/wallet/{marketId}"),
                       ("PATCH", "/exp/{version}/wallet/{marketId}/{storedPaymentMethodId}"),
                       ("POST", "/exp/{version}/wallet/{marketId}/session")):
    route(_method, _path)(no_payments)


# ---------------------------------------------------------------- orders (the order-and-pay SDK's OrderApi)

ORDER_STATES = {"PAID": "SUBMITTED_PENDING_PAYMENT", "REFUNDED": "CANCELLED"}   # server flow -> the SDK's states
# A delivery's status (the SDK's names) follows the restaurant's work on the order: a rider is looked for once it is
# submitted, is on the way to the restaurant while it is prepared, on the way to the customer once it is ready.
DELIVERY_STATES = {"SUBMITTED": "Created", "FULFILLING_PREPARING": "EnRouteRestaurant", "FULFILLING_READY": "EnRouteDropoff",
                   "FULFILLED": "Completed", "CANCELLED": "Cancelled", "REFUNDED": "Refund"}


def ds_error(req, code, detail, status=400):
    """An ErrorResponse as the order API sends it: code is the ORDRnnnnn name the SDK maps."""
    return order_error(status, code, code, detail, req.path, "BusinessException")


def as_line(item):
    """A DS cart item (customizations as id -> quantity, choices as choice -> slot -> option) in the
    shape the shared pricing reads."""
    return {"id": item.get("id", item.get("ID")), "quantity": item.get("quantity", 1),
            "customization": [{"id": int(k), "selectedOption": v} for k, v in (item.get("customizations") or {}).items()],
            "choices": [{"items": [as_line(o) for o in slots.values()]} for slots in (item.get("choices") or {}).values()]}


def cart_total(req, cart, account):
    items = cart.get("items") or []
    if not items:
        raise ds_error(req, "ORDR10013", "The order's cart is empty")
    if any(int(i.get("quantity", 1)) <= 0 for i in items):
        raise ds_error(req, "ORDR10014", "The order has items with a quantity of zero")
    lines, errors = S.price_items([as_line(i) for i in items], account, f"http://{req.header('host', 'localhost')}")
    if errors:
        raise ds_error(req, "ORDR10024", "; ".join(e["description"] for e in errors))
    for choice in cart.get("discountChoices") or []:
        deal = next((d for d in S.STATE.deals if d["id"] == str((choice.get("reference") or {}).get("id"))), None)
        if not deal:
            raise ds_error(req, "ORDR10018", "The offer is not available")
        for line in lines:
            line["totalPrice"] = S.discounted(deal, line)

    def amounts(original, final):
        return {"originalAmount": original, "finalAmount": final, "net": final - S.tax(final)["amount"], "gross": final}

    def taxes(final):
        return [{"type": S.STATE.menu["taxName"], "amount": S.tax(final)["amount"]}]

    def extra(pid, c):
        price = next(d["price"] for d in S.product(pid)["customizations"] if d["id"] == c["id"])
        return max(0, c["selectedOption"] - c["defaultOption"]) * price

    def option(line):
        return dict(amounts(line["originalTotalPrice"], line["totalPrice"]), id=line["id"], customizations=[],
                    choices=[option(x) for c in line["choices"] for x in c["items"]])

    def unit(line):     # an item's amounts are for one of it: the app multiplies them by its quantity
        return amounts(line["originalTotalPrice"] // line["quantity"], line["totalPrice"] // line["quantity"])

    out = [dict(option(l), **unit(l), quantity=l["quantity"], taxes=taxes(l["totalPrice"]),
                customizations=[{"id": c["id"], "amount": extra(l["id"], c)} for c in l["customization"]]) for l in lines]
    total = amounts(sum(l["originalTotalPrice"] for l in lines), sum(l["totalPrice"] for l in lines))
    return lines, dict(total, items=out, taxes=taxes(total["finalAmount"]), totalDue=total["finalAmount"], donations=[])


def open_restaurant(req, restaurant_id):
    r = S.restaurant(restaurant_id)
    if not r:
        raise ds_error(req, "ORDR10001", "The restaurant does not exist")
    if not r["mop"]:
        raise ds_error(req, "ORDR10003", "The restaurant is offline")
    if not S.is_open(r):
        raise ds_error(req, "ORDR10005", "The restaurant is not open")
    return r


@route("POST", "/exp/v2/carts")
def validate_cart(req):
    body = req.body()
    open_restaurant(req, body.get("restaurantID"))
    _, total = cart_total(req, body.get("cart") or {}, S.caller(req))
    return 200, {"cartTotal": total, "isLargeOrder": sum(i["quantity"] for i in total["items"]) > 10}


def order_json(o):
    S.advance(o)
    ts = lambda t: S.iso(S.datetime.fromtimestamp(t, S.timezone.utc))
    return {"id": o["id"], "creationTime": ts(o["created"]), "lastUpdateTime": ts(o["stateSince"]),
            "restaurantID": int(o["restaurantId"]), "state": ORDER_STATES.get(o["state"], o["state"]),
            "orderRequest": o["cart"], "cartTotal": o["cartTotal"], "fulfillmentArea": o["area"],
            "restaurantORBCode": int(o["shortCode"]), "shortCode": o["shortCode"], "longCode": o["longCode"],
            "channel": o["channel"], "isLargeOrder": False,
            "delivery": {"deliveryStatus": DELIVERY_STATES.get(o["state"], "Initial"), "scheduledTime": o.get("scheduledTime")}
            if o["delivery"] else None}


def create(req, delivery):
    body = req.body()
    account = S.caller(req)
    if not account:
        raise ds_error(req, "ORDR10058", "Sign in to order", 401)
    key = req.header("idempotency-key")
    done = next((o for o in S.STATE.orders.values() if key and o.get("idempotencyKey") == key), None)
    if done:
        return 200, {"order": order_json(done), "associatedCustomerID": account["id"]}
    r = open_restaurant(req, body.get("restaurantID"))
    if delivery and "DELIVERY" not in r["pods"]:
        raise ds_error(req, "ORDR10037", "The restaurant does not deliver")
    pay = body.get("paymentInfo") or body.get("paymentMethodInfo") or {}
    if any(pay.get(k) for k in ("storedPaymentId", "paymentToken", "cardData", "applePaymentInfo", "payload", "details")):
        # Card and wallet payments reach a payment provider, which is not rebuilt (see the wallet below).
        raise ds_error(req, "ORDR50610", "No payment provider is available here")
    area = body.get("fulfillmentArea") or {"storeArea": "LOBBY"}
    if area["storeArea"].startswith(("TABLESERVICE", "CURBSIDE")) and not area.get("locationIdentifier"):
        # The table or parking spot the order is brought to (the C3 pods say these areas require one).
        raise ds_error(req, "ORDR12005", "The table or curbside spot number is missing")
    cart = body.get("cart") or {}
    lines, total = cart_total(req, cart, account)
    o = S.create_order(account, r["id"], lines, idempotencyKey=key, cart=cart, cartTotal=total,
                       area=area, channel=body.get("channel"),
                       delivery=delivery,
                       scheduledTime=(body.get("delivery") or {}).get("scheduledTime"))
    S.move(o, "SUBMITTED")   # paid on site: the restaurant takes the order straight away
    return 200, {"order": order_json(o), "associatedCustomerID": account["id"]}


for _v in ("v2", "v3"):
    route("POST", f"/exp/{_v}/orders")(lambda req: create(req, False))
    route("POST", f"/exp/{_v}/deliveryorders")(lambda req: create(req, True))


def placed_before():
    """The orders the accounts' data says they placed before the stand-in started (a points history entry's order: its
    restaurant, counter or drive-thru, and products with their quantities), priced and kept as create() keeps a pickup
    order, paid then (the entry holds the points it earned) and collected on that day, or in the state the entry gives
    (an order the restaurant has just taken)."""
    req = S.Request("POST", "/exp/v2/orders", {}, {}, b"")
    for account in S.STATE.accounts.values():
        for e in account["pointsHistory"]:
            placed = e.pop("order", None)
            if placed:
                cart = {"items": [{"reference": {"source": "MENU", "id": str(pid)}, "id": pid, "quantity": n}
                                  for pid, n in placed["items"]]}
                lines, total = cart_total(req, cart, account)
                o = S.create_order(account, placed["restaurantID"], lines, cart=cart, cartTotal=total, paid=True,
                                   area={"storeArea": placed["storeArea"]}, channel="PICKUP", delivery=False)
                S.move(o, placed.get("state", "FULFILLED"))
                o["created"] = o["stateSince"] = S.datetime.fromisoformat(e["occurredAt"]).timestamp()


placed_before()


def own_order(req):
    account = S.caller(req)
    o = S.STATE.orders.get(req.params["orderId"])
    if not o or "cart" not in o or not account or o["consumerId"] != account["id"]:
        raise ds_error(req, "ORDR10023", "No such order")
    return account, o


@route("GET", "/exp/v1/orders/{orderId}")
def order_status(req):
    account, o = own_order(req)
    j = order_json(o)
    return 200, {"order": {k: j[k] for k in ("id", "state", "fulfillmentArea", "restaurantORBCode", "shortCode",
                                              "longCode", "delivery")} | {"orderRequest": {"items": o["cart"]["items"]}},
                 "associatedCustomerID": account["id"]}


@route("GET", "/exp/v1/orders")
def recent_orders(req):
    account = S.caller(req)
    if not account:
        raise HttpError(401, {"code": "ORDR10058", "message": "Sign in to see your orders"})
    mine = sorted((o for o in S.STATE.orders.values() if "cart" in o and o["consumerId"] == account["id"]),
                  key=lambda o: o["created"], reverse=True)[:int(req.q("limit", 10))]
    orders = [order_json(o) for o in mine]
    tag = '"%s"' % S.hashlib.sha1(S.json.dumps(orders, sort_keys=True).encode()).hexdigest()
    if req.header("if-none-match") == tag:
        return 304, "", {"ETag": tag}
    return 200, {"recentOrders": orders}, {"ETag": tag}


for _v in ("v2", "v3"):
    @route("POST", f"/exp/{_v}/orders/{{orderId}}/paymentactionresult")
    def payment_action_result(req):
        _, o = own_order(req)
        if req.q("checkInCode") != o["longCode"]:
            raise ds_error(req, "ORDR10045", "The check-in code does not belong to this order")
        # No payment action is ever asked for here (payments are on site), so there is none to complete.
        return 200, {"order": order_json(o)}


@route("POST", "/exp/v1/orders/{orderId}/cancel")
def cancel_delivery(req):
    _, o = own_order(req)
    if not o["delivery"]:
        raise ds_error(req, "ORDR10037", "Only delivery orders can be cancelled")
    if not S.move(o, "CANCELLED"):
        raise ds_error(req, "ORDR10029", "The order is already being prepared")
    return 200, {"order": {"state": ORDER_STATES.get(o["state"], o["state"]), "orderId": o["id"]}}
