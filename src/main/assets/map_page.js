// Plain map page shared by the app's map screens: no map engine, it lists the places it is given
// and answers the calls the app makes (initMap, updateMap, move, getCenter, ...) and the bridge
// handlers it registers. Points are {lat, lng} or [lat, lng] or "lat,lng".
var points = [];
var markers = {};
var selected = -1;

function toPoint(p) {
  if (p == null) return null;
  if (typeof p === 'string') { try { p = JSON.parse(p); } catch (e) { p = p.split(','); } }
  if (Array.isArray(p)) return { lat: parseFloat(p[0]), lng: parseFloat(p[1]) };
  var lat = p.lat !== undefined ? p.lat : (p.latitude !== undefined ? p.latitude : p.posy);
  var lng = p.lng !== undefined ? p.lng : (p.longitude !== undefined ? p.longitude : p.posx);
  return { lat: parseFloat(lat), lng: parseFloat(lng), title: p.title || p.name || '' };
}

function render() {
  var box = document.getElementById('map');
  if (!box) return;
  var html = '';
  points.forEach(function (p, i) {
    html += '<div class="pt' + (i === selected ? ' sel' : '') + '">' + (p.title ? p.title + ' ' : '') +
      (isNaN(p.lat) ? '' : p.lat.toFixed(4) + ', ' + p.lng.toFixed(4)) + '</div>';
  });
  Object.keys(markers).forEach(function (k) {
    markers[k].forEach(function (m) { html += '<div class="pt ' + k + '">' + (m.name || m.title || m.desc || JSON.stringify(m)) + '</div>'; });
  });
  box.innerHTML = html || 'Map';
}

function setPoints(list) {
  points = [];
  for (var i = 0; i < list.length; i++) { var p = toPoint(list[i]); if (p) points.push(p); }
  selected = points.length ? 0 : -1;
  render();
}

function initMap() {
  var args = Array.prototype.slice.call(arguments);
  setPoints(args.length === 1 && Array.isArray(args[0]) && typeof args[0][0] === 'object' ? args[0] : args);
}
function updateMap(list) { setPoints(list || []); }
function init(latLng) { setPoints([latLng]); }
function clickLocation(p) { setPoints([p]); }
function move(i) { selected = parseInt(i, 10); render(); if (window.androidObj) window.androidObj.moveViewPager(String(selected)); }

// Reports the first point as the centre, then the south-west and north-east corners of all points.
function getCenter() {
  if (!window.androidObj || !points.length) return;
  var sw = { lat: 90, lng: 180 }, ne = { lat: -90, lng: -180 };
  points.forEach(function (p) {
    sw.lat = Math.min(sw.lat, p.lat); sw.lng = Math.min(sw.lng, p.lng);
    ne.lat = Math.max(ne.lat, p.lat); ne.lng = Math.max(ne.lng, p.lng);
  });
  var c = points[selected < 0 ? 0 : selected];
  window.androidObj.getCenter(String(c.lat), String(c.lng), String(sw.lat), String(sw.lng), String(ne.lat), String(ne.lng));
}

function addTo(kind) {
  return function (data, callback) {
    var item = data; try { item = JSON.parse(data); } catch (e) {}
    (markers[kind] = markers[kind] || []).push(item);
    render();
    if (callback) callback('ok');
  };
}

function connect(bridge) {
  if (bridge.init) { try { bridge.init(function (m, cb) { if (cb) cb(''); }); } catch (e) {} }
  ['addHouseMarker', 'addCountryMarker', 'addCityMarker', 'addTypeMarkers'].forEach(function (k) { bridge.registerHandler(k, addTo(k)); });
  bridge.registerHandler('clearHouseMarkers', function (d, cb) { delete markers.addHouseMarker; render(); if (cb) cb('ok'); });
  bridge.registerHandler('selectMarker', function (d, cb) { selected = parseInt(d, 10); render(); if (cb) cb('ok'); });
  bridge.registerHandler('selectCountry', function (d, cb) { var c = toPoint(d); if (c) setPoints([c]); if (cb) cb('ok'); });
  bridge.registerHandler('moveToHouse', function (d, cb) { var c = toPoint(d); if (c) setPoints([c]); if (cb) cb('ok'); });
  bridge.registerHandler('distanceDesc', function (d, cb) { var t = document.getElementById('tip'); if (t) t.textContent = d; if (cb) cb('ok'); });
  bridge.callHandler('mapLoaded', '', function () {});
}

if (window.WebViewJavascriptBridge) connect(window.WebViewJavascriptBridge);
else document.addEventListener('WebViewJavascriptBridgeReady', function () { connect(window.WebViewJavascriptBridge); }, false);

function goBack() { if (window.WebViewJavascriptBridge) window.WebViewJavascriptBridge.callHandler('goBack', '', function () {}); }
