"""Part of the stand-in backend (see server.py): the DS services as the app's callers use them:
security and SSO tokens (com/ralnotra/repository/authentication/datasources/ds), and the
order-and-pay SDK's calls under app/gmal/mop (restaurant details and status, the MOP BFF's product
images and order-setting overrides, delivery options, order-ready recipients). The wallet and
payment calls reach a payment provider, which is not rebuilt: they get a plain stand-in that holds
no payment methods and stores none."""
import secrets
from datetime import timedelta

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
    claims = S.verify(req.body().get("authcode"), ("access", "oauth_code"))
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


# ---------------------------------------------------------------- MOP BFF

@route("GET", "/api/mop/v1/markets/{marketId}/menu/images")
def product_images(req):
    prefix = f"http://{req.header('host', 'localhost')}/img/"
    products = {pid: {"pdp": f"product-{pid}-detail.png", "thb": f"product-{pid}.png", "altText": {"en-GB": p["name"]}}
                for pid, p in S.STATE.menu["products"].items()}
    groups = {str(g["id"]): {"pdp": f"group-{g['id']}.png", "thb": f"group-{g['id']}.png", "altText": {"en-GB": g["name"]}}
              for g in S.STATE.menu["groups"]}
    return 200, {"products": {"urlPrefix": prefix, "images": products},
                 "categories": {"urlPrefix": prefix, "images": groups}}, {"ETag": '"images-%d"' % S.STATE.menu["menuVersion"]}


@route("GET", "/api/mop/v2/markets/{marketId}/restaurants/{restaurantId}/ordersettingoverrides")
def order_setting_overrides(req):
    ds_restaurant(req)
    return 404, ""   # the data files hold no overrides of a restaurant's regular hours


@route("GET", "/api/mop/v3/markets/{marketId}/restaurants/{restaurantId}/ordersettingoverrides/date/{date}")
def delivery_overrides(req):
    ds_restaurant(req)
    return 404, ""


# ---------------------------------------------------------------- delivery options

def order_error(status, code, title, detail, instance):
    return HttpError(status, {"code": code, "type": code, "title": title, "status": status, "detail": detail,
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

@route("GET", "/exp/{version}/wallet/{marketId}")
def wallet(req):
    return 200, {"response": {"paymentProviders": [], "storedPayments": [], "preferredPaymentMethods": None},
                 "status": OK}


def no_payments(req):
    raise HttpError(422, {"status": {"code": 42200, "type": "PaymentProviderUnavailable",
                                     "message": "No payment provider is available here", "errors": []}})


for _method, _path in (("POST", "/exp/{version}/wallet/{marketId}"), ("DELETE", "/exp/{version}/wallet/{marketId}"),
                       ("POST", "/exp/{version}/wallet/{marketId}/session"),
                       ("POST", "/exp/{version}/security/{marketId}/payment")):
    route(_method, _path)(no_payments)
