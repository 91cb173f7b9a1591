"""Part of the stand-in backend (see server.py): the ME1/ME2 services (markets, the caller's
country, restaurant finder, server time, loyalty points), remote strings, short links and the GIS
address search, as com/ralnotra/repository/{market,restaurant,deals,remotestring,meds,geolocation}
and the legacy package folder's dataprovider call them."""
import server as S
from server import route, HttpError


def not_found(what):
    return HttpError(404, {"status": {"code": 404, "type": "NotFound", "message": f"{what} not found", "errors": []}})


# ---------------------------------------------------------------- markets and location (ME2)

def market_json(m):
    return {k: m[k] for k in ("countryCode", "marketId", "englishName", "name", "availableLanguage")}


@route("GET", "/api/market/v1/locations")
def markets(req):
    return 200, {"markets": [dict(market_json(m), preselected=i == 0) for i, m in enumerate(S.STATE.markets)]}


@route("GET", "/api/locationfinder/v1/client/location/info")
def client_location(req):
    # A loopback caller has no address to place, so it is placed in the first market's capital.
    m = S.STATE.markets[0]
    return 200, {"country": {"code": m["countryCode"], "name": m["englishName"]},
                 "location": {"latitude": m["latitude"], "longitude": m["longitude"]}}


def restaurant_json(r, distance=None):
    hours = [{"weekday": day, "start": h[0] + ":00", "end": h[1] + ":00", "status": "Open"} for day, h in r["hours"].items()]
    out = {"rid": r["id"], "uuid": r["uuid"], "name": r["name"], "longitude": r["longitude"], "latitude": r["latitude"],
           "addressLine1": r["street"], "zipCode": r["zipCode"],
           "city": r["city"], "phone": r["phone"], "email": r["email"], "facilities": r["facilities"],
           "openingHours": [{"category": "Lobby", "categoryName": "Restaurant", "hours": hours}],
           "lab": r["lab"], "acceptsOffers": r["acceptsOffers"], "mopEnabled": r["mop"]}
    if distance is not None:
        out["distance"] = round(distance * 1000)
    return out


@route("GET", "/api/locationfinder/v2/restaurants/{marketId}/{locale}")
def restaurants(req):
    market = req.params["marketId"].upper()
    labs = req.q("lab") == "all"
    found = [r for r in S.STATE.restaurants if r["market"].upper() == market and (labs or not r["lab"])]
    lat, lon = S.as_float(req.q("latitude")), S.as_float(req.q("longitude"))
    if lat is not None and lon is not None:
        near = S.restaurants_near(lat, lon)
        found = [r for _, r in near if r in found]
    facilities = {}
    for r in found:
        facilities.update(r["facilities"])
    return 200, {"restaurants": [restaurant_json(r) for r in found], "facilities": facilities}


@route("GET", "/api/locationfinder/v1/restaurants/{marketId}/{locale}")
def legacy_restaurants(req):
    """The legacy restaurant finder: the same restaurants, nearest first when a point is given."""
    return restaurants(req)


# ---------------------------------------------------------------- time (ME1 v1, ME2 v2)

@route("GET", "/api/time/v1/time")
def time_v1(req):
    return 200, {"currentTime": S.iso(S.now_utc())}


@route("GET", "/api/time/v2/time")
def time_v2(req):
    return 200, {"currentTime": S.iso(S.now_utc())}


# ---------------------------------------------------------------- loyalty points burn (ME1)

@route("POST", "/loyalty/{loyaltyId}/points")
def burn_points(req):
    account = S.STATE.account_by_id(req.params["loyaltyId"])
    if not account:
        raise not_found("loyalty account")
    points = int(req.body().get("points") or req.body().get("point") or 0)
    if points <= 0 or points > account["points"]:
        raise HttpError(409, {"status": {"code": 409, "type": "InsufficientPoints", "message": "Not enough points",
                                         "errors": []}})
    S.add_points(account, -points, "burn")
    return 201, None


# ---------------------------------------------------------------- remote strings

@route("GET", "/strings.json")
def remote_strings(req):
    return 200, S.STATE.strings


# ---------------------------------------------------------------- short links (api/v1/links)

def deeplink(code):
    return {"deeplink": S.STATE.links.get(code) or f"quavaza://quavaza-home?code={code}"}


@route("GET", "/api/v1/links")
def long_link(req):
    link = req.q("link")
    if not link:
        raise not_found("link")
    return 200, {"deeplink": link}


@route("GET", "/api/v1/links/{code}")
def short_link(req):
    return 200, deeplink(req.params["code"])


# ---------------------------------------------------------------- GIS address search

def addresses():
    return [{"fullAddressRoadName": f"{r['street']}, {r['city']}", "fullAddressLandLotNumber": r["zipCode"],
             "city": r["city"], "location": {"lat": r["latitude"], "long": r["longitude"]}} for r in S.STATE.restaurants]


def gis_caller(req):
    if not S.verify(req.header("authorization"), ("gis",)):
        raise HttpError(401, {"error": "unauthorized"})


@route("POST", "/api/v1/create-token")
def gis_token(req):
    body = req.body()
    if not (body.get("clientId") or body.get("client_id")):
        raise HttpError(401, {"error": "unauthorized"})
    token = S.issue("gis", body.get("clientId") or body.get("client_id"), 3600)
    expires = S.iso(S.now_utc() + S.timedelta(hours=1))
    return 200, {"accessToken": token, "tokenType": "Bearer", "expiresAt": expires, "expiresIn": 3600,
                 "token": {"accessToken": token, "tokenType": "Bearer", "expiresAt": expires}}


@route("GET", "/api/v1/address/search-address-list")
def gis_search(req):
    gis_caller(req)
    words = (req.q("keyword") or "").lower().split()
    found = [a for a in addresses() if all(w in (a["fullAddressRoadName"] + " " + a["fullAddressLandLotNumber"]).lower()
                                           for w in words)]
    return 200, {"count": len(found), "addressList": found}


@route("GET", "/api/v1/address/reversegeocode")
def gis_reverse(req):
    gis_caller(req)
    lat, lon = S.as_float(req.q("lat")), S.as_float(req.q("long"))
    if lat is None or lon is None:
        raise HttpError(400, {"error": "lat and long are required"})
    found = sorted(addresses(), key=lambda a: S.distance_km(lat, lon, a["location"]["lat"], a["location"]["long"]))[:1]
    return 200, {"count": len(found), "addressList": found}
